// Stand-in for a relic of the Downfall mod.
package theHexaghost.relics;

import com.megacrit.cardcrawl.relics.AbstractRelic;

public class TheBrokenSeal extends AbstractRelic {
    public TheBrokenSeal() {
        super("The Broken Seal", "The Broken Seal", "A relic of the Downfall mod.");
    }

    @Override
    public AbstractRelic makeCopy() {
        return new TheBrokenSeal();
    }
}
