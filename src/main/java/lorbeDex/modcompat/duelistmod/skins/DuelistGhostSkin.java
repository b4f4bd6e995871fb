/*
 * Defines the Duelist's Ghost skin as a Spriter skin. The constructor passes a SkinData naming the
 * animation file, id, display name, achievement unlock, owning class and tracking mod, then puts
 * the skin in the Ghost bundle.
 */
package lorbeDex.modcompat.duelistmod.skins;

import duelistmod.patches.TheDuelistEnum;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSpriterSkin;
import skindex.skins.player.PlayerSpriterSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.GhostBundle;

public class DuelistGhostSkin extends PlayerSpriterSkin {

    public DuelistGhostSkin() {
        super(new SkinData());

        // The bundle is fetched from SkindexRegistry by id at construction time, after super(...)
        // has received the SkinData.
        this.bundles.add(SkindexRegistry.getBundleById(GhostBundle.bundleId));
    }

    public static class SkinData extends PlayerSpriterSkinData {
        public static String ID = "GHOST";

        public SkinData() {
            scmlUrl = "lorbeDexResources/images/ui/modcompat/charskins/duelist/ghost/YugiB.scml";
            id = ID;
            name = "Ghost";
            unlockMethod = AchievementUnlockMethod.methodId;
            playerClass = TheDuelistEnum.THE_DUELIST.toString();
            tracker = LorbeDexMod.getModID();
        }
    }

}
