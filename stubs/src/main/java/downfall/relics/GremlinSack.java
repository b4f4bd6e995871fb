// Stand-in for a relic of the Downfall mod.
package downfall.relics;

import com.megacrit.cardcrawl.relics.AbstractRelic;

public class GremlinSack extends AbstractRelic {
    public GremlinSack() {
        super("Gremlin Sack", "Gremlin Sack", "A relic of the Downfall mod.");
    }

    @Override
    public AbstractRelic makeCopy() {
        return new GremlinSack();
    }
}
