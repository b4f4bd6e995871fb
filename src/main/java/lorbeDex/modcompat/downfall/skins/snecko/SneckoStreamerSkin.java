/*
 * Defines the Snecko streamer skin from the Snecko atlas and skeleton, with the promotion unlock
 * method and membership in the streamer bundle added when the skin is constructed.
 */
package lorbeDex.modcompat.downfall.skins.snecko;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;

import sneckomod.TheSnecko;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.StreamerBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class SneckoStreamerSkin extends PlayerAtlasSkin {

    public SneckoStreamerSkin() {
        super(new SkinData());
        this.bundles.add(SkindexRegistry.getBundleById(StreamerBundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData {
        /**
         * The stored id TWITCH differs from the display name Streamer and is shared with the
         * Slimebound streamer skin; playerClass separates the two.
         */
        public static String ID = "TWITCH";

        public SkinData() {
            atlasUrl = "sneckomodResources/images/char/skeleton.atlas";
            skeletonUrl = "sneckomodResources/images/char/skeleton.json";
            resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_snecko/twitch/";

            id = ID;
            tracker = LorbeDexMod.getModID();
            name = "Streamer";
            invertedSkeletonScale = 1.2f;
            // The promotion unlock method id comes from LorbeDex's own unlock methods, not from
            // skindex's.
            unlockMethod = PromotionUnlockMethod.methodId;
            playerClass = TheSnecko.Enums.THE_SNECKO.name();
        }

    }
}
