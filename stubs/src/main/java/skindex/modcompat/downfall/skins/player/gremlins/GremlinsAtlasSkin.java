// Stand-in for the skin mod's Gremlins skin: its model is the atlas of the gremlin the entity shows.
package skindex.modcompat.downfall.skins.player.gremlins;

import skindex.entities.player.SkindexPlayerEntity;
import skindex.modcompat.downfall.entities.player.SkindexGremlinsAtlasEntity;
import skindex.skins.player.PlayerAtlasSkin;

public class GremlinsAtlasSkin extends PlayerAtlasSkin {
    private final String atlasUrl;

    public GremlinsAtlasSkin(GremlinsAtlasSkinData data) {
        super(data);
        atlasUrl = data.atlasUrl;
    }

    @Override
    public void loadOnEntity(SkindexPlayerEntity entity) {
        String gremlin = entity instanceof SkindexGremlinsAtlasEntity ? ((SkindexGremlinsAtlasEntity) entity).getCurrentGremlin() : null;
        modelUrl = gremlin == null ? atlasUrl : resourceDirectoryUrl + gremlin + "/skeleton.atlas";
        super.loadOnEntity(entity);
    }
}
