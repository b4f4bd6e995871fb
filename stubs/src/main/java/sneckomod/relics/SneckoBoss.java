// Stand-in for a relic of the Downfall mod.
package sneckomod.relics;

import com.megacrit.cardcrawl.relics.AbstractRelic;

public class SneckoBoss extends AbstractRelic {
    public SneckoBoss() {
        super("Snecko Boss", "Snecko Boss", "A relic of the Downfall mod.");
    }

    @Override
    public AbstractRelic makeCopy() {
        return new SneckoBoss();
    }
}
