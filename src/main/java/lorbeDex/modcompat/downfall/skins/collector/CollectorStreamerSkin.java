/*
 * Defines the Streamer skin for The Collector, stored under the id TWITCH, on the Collector's own
 * atlas and skeleton with a promotion unlock. It keeps fire with two hex colours, and after
 * CollectorAtlasSkin is built from a fresh SkinData, the constructor adds the Streamer bundle from
 * SkindexRegistry.
 */
package lorbeDex.modcompat.downfall.skins.collector;

import collector.CollectorChar;

import skindex.modcompat.downfall.skins.player.collector.CollectorAtlasSkin;
import skindex.modcompat.downfall.skins.player.collector.CollectorAtlasSkinData;
import skindex.registering.SkindexRegistry;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.StreamerBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class CollectorStreamerSkin extends CollectorAtlasSkin
{
    public static class SkinData extends CollectorAtlasSkinData
    {
        public static String ID = "TWITCH";

        public SkinData()
        {
            this.atlasUrl = "collectorResources/images/char/mainChar/skeleton.atlas";
            this.skeletonUrl = "collectorResources/images/char/mainChar/skeleton.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_collector/twitch/";
            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Streamer";

            // Both colours are appended in this order to the inherited fireColors list, and noFire
            // is left untouched here.
            this.fireColors.add("9263E6");
            this.fireColors.add("6A35D5");

            this.unlockMethod = PromotionUnlockMethod.methodId;
            this.playerClass = CollectorChar.Enums.THE_COLLECTOR.name();
        }
    }

    public CollectorStreamerSkin()
    {
        super(new SkinData());

        // The bundle is looked up by id at construction, so StreamerBundle must already be
        // registered.
        bundles.add(SkindexRegistry.getBundleById(StreamerBundle.bundleId));
    }

}
