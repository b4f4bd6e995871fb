// Stand-in for a relic of the Downfall mod.
package collector.relics;

import com.megacrit.cardcrawl.relics.AbstractRelic;

public class ForbiddenFruit extends AbstractRelic {
    public ForbiddenFruit() {
        super("Forbidden Fruit", "Forbidden Fruit", "A relic of the Downfall mod.");
    }

    @Override
    public AbstractRelic makeCopy() {
        return new ForbiddenFruit();
    }
}
