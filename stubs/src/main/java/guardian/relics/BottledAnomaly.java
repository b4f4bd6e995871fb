// Stand-in for a relic of the Downfall mod.
package guardian.relics;

import com.megacrit.cardcrawl.relics.AbstractRelic;

public class BottledAnomaly extends AbstractRelic {
    public BottledAnomaly() {
        super("Bottled Anomaly", "Bottled Anomaly", "A relic of the Downfall mod.");
    }

    @Override
    public AbstractRelic makeCopy() {
        return new BottledAnomaly();
    }
}
