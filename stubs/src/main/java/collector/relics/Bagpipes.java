// Stand-in for a relic of the Downfall mod.
package collector.relics;

import com.megacrit.cardcrawl.relics.AbstractRelic;

public class Bagpipes extends AbstractRelic {
    public Bagpipes() {
        super("Bagpipes", "Bagpipes", "A relic of the Downfall mod.");
    }

    @Override
    public AbstractRelic makeCopy() {
        return new Bagpipes();
    }
}
