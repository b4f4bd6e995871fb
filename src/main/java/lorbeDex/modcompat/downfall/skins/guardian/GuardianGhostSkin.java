/*
 * Defines a Ghost skin for The Guardian player class. A nested data object supplies the asset
 * paths, display values and the achievement unlock method. The skin constructor passes that data
 * to its base class, then adds the skin to the ghost bundle looked up from the registry.
 */
package lorbeDex.modcompat.downfall.skins.guardian;

import guardian.patches.GuardianEnum;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.GhostBundle;

public class GuardianGhostSkin extends PlayerAtlasSkin {
    public GuardianGhostSkin() {
        super(new SkinData());

        // This runs after the base constructor has finished, and the bundle is fetched by id at
        // the moment the skin is built.
        bundles.add(SkindexRegistry.getBundleById(GhostBundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData {
        /**
         * The Hermit and Hexaghost ghost skins use the same GHOST id, so the id alone does not
         * single out this skin; playerClass is set as well.
         */
        public static String ID = "GHOST";

        public SkinData() {
            this.atlasUrl="guardianResources/GuardianImages/char/skeleton.atlas";
            this.skeletonUrl="guardianResources/GuardianImages/char/skeleton.json";
            this.resourceDirectoryUrl="lorbeDexResources/images/ui/modcompat/charskins/downfall_theguardian/ghost/";
            this.id=ID;
            this.tracker= LorbeDexMod.getModID();
            this.name="Ghost";
            defaultAnimName="idle";
            invertedSkeletonScale = 2.5f;
            unlockMethod = AchievementUnlockMethod.methodId;

            playerClass= GuardianEnum.GUARDIAN.name();
        }
    }
}
