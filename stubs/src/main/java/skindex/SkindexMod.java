// Stand-in for the skin mod's start: it registers its own skins for the mods that are loaded.
package skindex;

import com.evacipated.cardcrawl.modthespire.Loader;
import com.evacipated.cardcrawl.modthespire.lib.SpireInitializer;

import skindex.modcompat.downfall.skins.player.hexaghost.HexaghostChanSkin;
import skindex.registering.SkindexRegistry;

@SpireInitializer
public class SkindexMod {
    public static void initialize() {
        if (Loader.isModLoaded("downfall")) {
            SkindexRegistry.registerPlayerSkin(new HexaghostChanSkin());
        }
    }
}
