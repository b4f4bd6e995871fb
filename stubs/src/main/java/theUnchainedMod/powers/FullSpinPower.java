// Stand-in for the Unchained mod's Full Spin: when it comes, its owner gains block through an action.
package theUnchainedMod.powers;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class FullSpinPower extends AbstractPower {
    public FullSpinPower(AbstractCreature owner, int amount) {
        super("FullSpin", "Full Spin", owner, amount);
        AbstractDungeon.actionManager.addToBottom(new AbstractGameAction() {
            @Override
            public void update() {
                FullSpinPower.this.owner.currentBlock += FullSpinPower.this.amount;
                isDone = true;
            }
        });
    }
}
