/*
 * Defines the Crimson Roots skin for The Collector on CollectorAtlasSkin, reusing the Collector's
 * own skeleton atlas and json with images from a lorbeDex folder. It is free to unlock, and unlike
 * the Collector skins that set noFire, it keeps fire and supplies two hex colour strings for it.
 */
package lorbeDex.modcompat.downfall.skins.collector;

import collector.CollectorChar;

import skindex.modcompat.downfall.skins.player.collector.CollectorAtlasSkin;
import skindex.modcompat.downfall.skins.player.collector.CollectorAtlasSkinData;
import skindex.unlockmethods.FreeUnlockMethod;

import lorbeDex.LorbeDexMod;

public class CollectorCrimsonRootsSkin extends CollectorAtlasSkin
{

    public static class SkinData extends CollectorAtlasSkinData
    {
        public static String ID = "CRIMSON_ROOTS";

        public SkinData()
        {
            this.atlasUrl = "collectorResources/images/char/mainChar/skeleton.atlas";
            this.skeletonUrl = "collectorResources/images/char/mainChar/skeleton.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_collector/crimson_roots/";
            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Crimson Roots";

            // Both colours are appended to the inherited fireColors list in this order rather than
            // replacing it.
            this.fireColors.add("FFC400");
            this.fireColors.add("FFAF00");

            this.unlockMethod = FreeUnlockMethod.methodId;
            this.playerClass = CollectorChar.Enums.THE_COLLECTOR.name();
        }
    }

    public CollectorCrimsonRootsSkin()
    {
        super(new SkinData());
    }

}
