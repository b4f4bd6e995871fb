// Stand-in for a relic of the Downfall mod.
package champ.relics;

import com.megacrit.cardcrawl.relics.AbstractRelic;

public class SignatureFinisher extends AbstractRelic {
    public SignatureFinisher() {
        super("Signature Finisher", "Signature Finisher", "A relic of the Downfall mod.");
    }

    @Override
    public AbstractRelic makeCopy() {
        return new SignatureFinisher();
    }
}
