// Stand-in for a relic of the Downfall mod.
package sneckomod.relics;

import com.megacrit.cardcrawl.relics.AbstractRelic;

public class RareBoosterPack extends AbstractRelic {
    public RareBoosterPack() {
        super("Rare Booster Pack", "Rare Booster Pack", "A relic of the Downfall mod.");
    }

    @Override
    public AbstractRelic makeCopy() {
        return new RareBoosterPack();
    }
}
