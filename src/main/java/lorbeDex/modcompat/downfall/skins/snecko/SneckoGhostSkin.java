/*
 * Defines the Snecko ghost skin from the Snecko mod's atlas and skeleton, a LorbeDex image
 * directory, an achievement unlock and membership in the ghost bundle added at construction.
 */
package lorbeDex.modcompat.downfall.skins.snecko;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import sneckomod.TheSnecko;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.GhostBundle;

public class SneckoGhostSkin extends PlayerAtlasSkin {

    public SneckoGhostSkin() {
        super(new SkinData());
        this.bundles.add(SkindexRegistry.getBundleById(GhostBundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData {
        /**
         * GHOST is also the id of the Slimebound ghost skin; playerClass below is what separates
         * them.
         */
        public static String ID = "GHOST";

        public SkinData() {
            atlasUrl = "sneckomodResources/images/char/skeleton.atlas";
            skeletonUrl = "sneckomodResources/images/char/skeleton.json";
            resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_snecko/ghost/";

            id = ID;
            tracker = LorbeDexMod.getModID();
            name = "Ghost";
            // Unlike the Slimebound skins, no defaultAnimName is set, so the value from
            // PlayerAtlasSkinData stays.
            invertedSkeletonScale = 1.2f;
            unlockMethod = AchievementUnlockMethod.methodId;
            playerClass = TheSnecko.Enums.THE_SNECKO.name();
        }

    }
}
