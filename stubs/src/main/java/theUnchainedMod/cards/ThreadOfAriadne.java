// Stand-in for the Unchained mod's Thread of Ariadne: it gives its player another turn.
package theUnchainedMod.cards;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

public class ThreadOfAriadne extends AbstractCard {
    public static int extraTurns = 0;

    public ThreadOfAriadne() {
        super("ThreadOfAriadne", "Thread of Ariadne", "Take another turn after this one.", 3, CardType.SKILL, CardColor.COLORLESS);
    }

    public void use(AbstractPlayer p, AbstractMonster m) {
        extraTurns++;
    }

    @Override
    public AbstractCard makeCopy() {
        return new ThreadOfAriadne();
    }
}
