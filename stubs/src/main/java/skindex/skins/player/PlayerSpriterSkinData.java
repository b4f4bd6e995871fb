// Stand-in for the skin mod's Spriter skin data: a Spriter model.
package skindex.skins.player;

public class PlayerSpriterSkinData extends PlayerSkinData {
    public String scmlUrl;
    public float scale = 1.0F;
}
