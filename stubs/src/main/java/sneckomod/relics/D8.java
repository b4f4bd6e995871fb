// Stand-in for a relic of the Downfall mod.
package sneckomod.relics;

import com.megacrit.cardcrawl.relics.AbstractRelic;

public class D8 extends AbstractRelic {
    public D8() {
        super("D8", "D8", "A relic of the Downfall mod.");
    }

    @Override
    public AbstractRelic makeCopy() {
        return new D8();
    }
}
