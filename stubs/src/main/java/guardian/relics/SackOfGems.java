// Stand-in for a relic of the Downfall mod.
package guardian.relics;

import com.megacrit.cardcrawl.relics.AbstractRelic;

public class SackOfGems extends AbstractRelic {
    public SackOfGems() {
        super("Sack of Gems", "Sack of Gems", "A relic of the Downfall mod.");
    }

    @Override
    public AbstractRelic makeCopy() {
        return new SackOfGems();
    }
}
