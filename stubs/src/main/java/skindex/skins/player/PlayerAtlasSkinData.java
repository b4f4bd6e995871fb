// Stand-in for the skin mod's atlas skin data: a skeleton model.
package skindex.skins.player;

public class PlayerAtlasSkinData extends PlayerSkinData {
    public String atlasUrl;
    public String skeletonUrl;
    public float invertedSkeletonScale = 1.0F;
    public String defaultAnimName;
}
