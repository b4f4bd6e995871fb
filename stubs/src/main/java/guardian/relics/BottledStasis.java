// Stand-in for a relic of the Downfall mod.
package guardian.relics;

import com.megacrit.cardcrawl.relics.AbstractRelic;

public class BottledStasis extends AbstractRelic {
    public BottledStasis() {
        super("Bottled Stasis", "Bottled Stasis", "A relic of the Downfall mod.");
    }

    @Override
    public AbstractRelic makeCopy() {
        return new BottledStasis();
    }
}
