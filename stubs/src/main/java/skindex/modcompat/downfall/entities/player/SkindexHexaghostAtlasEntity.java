// Stand-in for the skin mod's Hexaghost entity: the body its skins dress.
package skindex.modcompat.downfall.entities.player;

import skindex.entities.player.SkindexPlayerAtlasEntity;
import theHexaghost.vfx.MyBody;

public interface SkindexHexaghostAtlasEntity extends SkindexPlayerAtlasEntity {
    MyBody getMyBody();
}
