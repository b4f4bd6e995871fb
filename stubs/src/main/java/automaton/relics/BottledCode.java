// Stand-in for a relic of the Downfall mod.
package automaton.relics;

import com.megacrit.cardcrawl.relics.AbstractRelic;

public class BottledCode extends AbstractRelic {
    public BottledCode() {
        super("Bottled Code", "Bottled Code", "A relic of the Downfall mod.");
    }

    @Override
    public AbstractRelic makeCopy() {
        return new BottledCode();
    }
}
