// Stand-in for the skin mod's player entity: something a player skin can be loaded on.
package skindex.entities.player;

import skindex.skins.player.PlayerSkin;

public interface SkindexPlayerEntity {
    /** The skin has loaded its data; the entity shows it from now on. */
    void setSkin(PlayerSkin skin);
}
