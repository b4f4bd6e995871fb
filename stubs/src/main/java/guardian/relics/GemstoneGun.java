// Stand-in for a relic of the Downfall mod.
package guardian.relics;

import com.megacrit.cardcrawl.relics.AbstractRelic;

public class GemstoneGun extends AbstractRelic {
    public GemstoneGun() {
        super("Gemstone Gun", "Gemstone Gun", "A relic of the Downfall mod.");
    }

    @Override
    public AbstractRelic makeCopy() {
        return new GemstoneGun();
    }
}
