// Stand-in for the Collector's Doom of the Downfall mod: when it explodes, its owner loses its amount of HP.
package collector.powers;

import com.megacrit.cardcrawl.actions.common.LoseHPAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class DoomPower extends AbstractPower {
    public DoomPower(AbstractCreature owner, int amount) {
        super("Doom", "Doom", owner, amount);
    }

    public void explode() {
        AbstractDungeon.actionManager.addToBottom(new LoseHPAction(owner, null, amount));
    }
}
