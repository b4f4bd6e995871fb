// Stand-in for the skin mod's game state: the skin the local player wears, updated every frame with the player.
package skindex;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import skindex.skins.player.PlayerSkin;

public class SkindexGame {
    public static PlayerSkin activePlayerSkin;

    public static PlayerSkin getActivePlayerSkin() {
        return activePlayerSkin;
    }

    @SpirePatch2(clz = AbstractPlayer.class, method = "update")
    public static class UpdateActiveSkin {
        public static void Postfix(AbstractPlayer __instance) {
            if (activePlayerSkin != null && __instance == AbstractDungeon.player) {
                activePlayerSkin.update(__instance);
            }
        }
    }
}
