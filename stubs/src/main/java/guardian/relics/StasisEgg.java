// Stand-in for a relic of the Downfall mod.
package guardian.relics;

import com.megacrit.cardcrawl.relics.AbstractRelic;

public class StasisEgg extends AbstractRelic {
    public StasisEgg() {
        super("Stasis Egg", "Stasis Egg", "A relic of the Downfall mod.");
    }

    @Override
    public AbstractRelic makeCopy() {
        return new StasisEgg();
    }
}
