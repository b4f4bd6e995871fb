// Stand-in for the skin mod's entity that atlas skins load on.
package skindex.entities.player;

public interface SkindexPlayerAtlasEntity extends SkindexPlayerEntity {
}
