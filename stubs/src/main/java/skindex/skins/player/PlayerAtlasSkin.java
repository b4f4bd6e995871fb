// Stand-in for the skin mod's atlas skin: its model is the skeleton's atlas, drawn at 1 / invertedSkeletonScale.
package skindex.skins.player;

public class PlayerAtlasSkin extends PlayerSkin {
    public PlayerAtlasSkin(PlayerAtlasSkinData data) {
        super(data);
        modelUrl = data.atlasUrl;
        modelScale = 1.0F / data.invertedSkeletonScale;
    }
}
