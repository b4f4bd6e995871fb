// Stand-in for the skin mod's Spriter skin: its model is the Spriter file, drawn at its scale.
package skindex.skins.player;

public class PlayerSpriterSkin extends PlayerSkin {
    public PlayerSpriterSkin(PlayerSpriterSkinData data) {
        super(data);
        modelUrl = data.scmlUrl;
        modelScale = data.scale;
    }
}
