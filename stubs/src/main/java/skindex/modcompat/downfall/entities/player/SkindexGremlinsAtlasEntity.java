// Stand-in for the skin mod's Gremlins entity: which gremlin it shows, and in which animation.
package skindex.modcompat.downfall.entities.player;

import skindex.entities.player.SkindexPlayerAtlasEntity;

public interface SkindexGremlinsAtlasEntity extends SkindexPlayerAtlasEntity {
    String getCurrentGremlin();

    String getCurrentGremlinAnimation();
}
