/*
 * Defines a Slimebound player skin that reuses the Slimebound character's own atlas and skeleton,
 * takes its skin-specific images from a LorbeDex directory, is unlocked through the achievement
 * unlock method and is attached to the ghost bundle.
 */
package lorbeDex.modcompat.downfall.skins.slimebound;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import slimebound.patches.SlimeboundEnum;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.GhostBundle;

public class SlimeboundGhostSkin extends PlayerAtlasSkin {

    public SlimeboundGhostSkin() {
        super(new SkinData());
        // The bundle is looked up by id when the skin is constructed, so the result reflects what
        // the registry holds at that moment.
        this.bundles.add(SkindexRegistry.getBundleById(GhostBundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "GHOST";

        public SkinData() {
            atlasUrl = "slimeboundResources/SlimeboundImages/char/skeleton.atlas";
            skeletonUrl = "slimeboundResources/SlimeboundImages/char/skeleton.json";
            resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_slime/ghost/";

            id = ID;
            tracker = LorbeDexMod.getModID();
            name = "Ghost";
            invertedSkeletonScale = 1.2f;
            defaultAnimName = "idle";
            unlockMethod = AchievementUnlockMethod.methodId;
            playerClass = SlimeboundEnum.SLIMEBOUND.name();
        }
    }
}
