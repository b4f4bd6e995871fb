// Stand-in for the skin mod's Hexaghost skin: it also dresses the body, which turns at its speeds unless its plasma is off.
package skindex.modcompat.downfall.skins.player.hexaghost;

import skindex.entities.player.SkindexPlayerEntity;
import skindex.modcompat.downfall.entities.player.SkindexHexaghostAtlasEntity;
import skindex.skins.player.PlayerAtlasSkin;

public class HexaghostAtlasSkin extends PlayerAtlasSkin {
    private final HexaghostAtlasSkinData data;
    public float standardRotationSpeed;
    public float fastRotationSpeed;
    public boolean disablePlasma = false;

    public HexaghostAtlasSkin(HexaghostAtlasSkinData data) {
        super(data);
        this.data = data;
        standardRotationSpeed = data.standardRotationSpeed;
        fastRotationSpeed = data.fastRotationSpeed;
    }

    @Override
    public void loadOnEntity(SkindexPlayerEntity entity) {
        if (entity instanceof SkindexHexaghostAtlasEntity) {
            ((SkindexHexaghostAtlasEntity) entity).getMyBody().changeImages(data.plasma1Url, data.plasma2Url, data.plasma3Url, data.shadowUrl);
        }
        super.loadOnEntity(entity);
    }
}
