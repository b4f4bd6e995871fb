// Stand-in for the skin mod's wardrobe check: the wardrobe shows when the player's class has a skin the player may use.
package skindex.patches;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSkin;

public class NeowWardrobePatches {
    public static boolean shouldShowWardrobe() {
        return AbstractDungeon.player != null && SkindexRegistry.getPlayerSkinsByClass(AbstractDungeon.player.chosenClass).stream().anyMatch(PlayerSkin::canUse);
    }
}
