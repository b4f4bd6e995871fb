// Stand-in for a relic of the Downfall mod.
package downfall.relics;

import com.megacrit.cardcrawl.relics.AbstractRelic;

public class NeowBlessing extends AbstractRelic {
    public NeowBlessing() {
        super("Neow Blessing", "Neow Blessing", "A relic of the Downfall mod.");
    }

    @Override
    public AbstractRelic makeCopy() {
        return new NeowBlessing();
    }
}
