// Stand-in for the Unchained mod's Swinging: it sets the swing of the player's cards to its amount.
package theUnchainedMod.powers;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.AbstractPower;

public class SwingingPower extends AbstractPower {
    public SwingingPower(AbstractCreature owner, int amount) {
        super("Swinging", "Swinging", owner, amount);
        updateExistingSwings();
    }

    public void updateExistingSwings() {
        for (AbstractCard c : AbstractDungeon.player.masterDeck.group) {
            c.misc = amount;
        }
    }
}
