// Stand-in for a relic of the Downfall mod.
package downfall.relics;

import com.megacrit.cardcrawl.relics.AbstractRelic;

public class ExtraCursedBell extends AbstractRelic {
    public ExtraCursedBell() {
        super("Extra Cursed Bell", "Extra Cursed Bell", "A relic of the Downfall mod.");
    }

    @Override
    public AbstractRelic makeCopy() {
        return new ExtraCursedBell();
    }
}
