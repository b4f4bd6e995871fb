/*
 * Defines the Starshapen skin for The Collector, a free skin that only supplies SkinData: the
 * Collector's own atlas and skeleton, images from a lorbeDex folder and fire switched off.
 */
package lorbeDex.modcompat.downfall.skins.collector;

import collector.CollectorChar;

import skindex.modcompat.downfall.skins.player.collector.CollectorAtlasSkin;
import skindex.modcompat.downfall.skins.player.collector.CollectorAtlasSkinData;
import skindex.unlockmethods.FreeUnlockMethod;

import lorbeDex.LorbeDexMod;

public class CollectorStarshapenSkin extends CollectorAtlasSkin
{

    public static class SkinData extends CollectorAtlasSkinData
    {
        public static String ID = "STARSHAPEN";

        public SkinData()
        {
            this.atlasUrl = "collectorResources/images/char/mainChar/skeleton.atlas";
            this.skeletonUrl = "collectorResources/images/char/mainChar/skeleton.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_collector/starshapen/";
            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Starshapen";

            // With noFire set, no fireColors are added, unlike the Crimson Roots and Streamer
            // skins.
            this.noFire = true;
            this.unlockMethod = FreeUnlockMethod.methodId;
            this.playerClass = CollectorChar.Enums.THE_COLLECTOR.name();
        }
    }

    /**
     * The constructor adds no bundle, effect or unlock description, so the values from SkinData
     * are all this skin has.
     */
    public CollectorStarshapenSkin()
    {
        super(new SkinData());
    }

}
