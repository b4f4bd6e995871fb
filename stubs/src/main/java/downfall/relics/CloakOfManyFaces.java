// Stand-in for a relic of the Downfall mod.
package downfall.relics;

import com.megacrit.cardcrawl.relics.AbstractRelic;

public class CloakOfManyFaces extends AbstractRelic {
    public CloakOfManyFaces() {
        super("Cloak of Many Faces", "Cloak of Many Faces", "A relic of the Downfall mod.");
    }

    @Override
    public AbstractRelic makeCopy() {
        return new CloakOfManyFaces();
    }
}
