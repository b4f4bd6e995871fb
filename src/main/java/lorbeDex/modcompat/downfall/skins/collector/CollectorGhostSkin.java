/*
 * Defines a Ghost skin for The Collector, built on CollectorAtlasSkin with the Collector's own
 * atlas and skeleton, images from a lorbeDex folder and an achievement unlock. Its constructor
 * passes a fresh SkinData to the superclass and then adds the Ghost bundle looked up in
 * SkindexRegistry, which is the same bundle the Champ Ghost skin joins.
 */
package lorbeDex.modcompat.downfall.skins.collector;

import collector.CollectorChar;

import skindex.modcompat.downfall.skins.player.collector.CollectorAtlasSkin;
import skindex.modcompat.downfall.skins.player.collector.CollectorAtlasSkinData;
import skindex.registering.SkindexRegistry;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.GhostBundle;

public class CollectorGhostSkin extends CollectorAtlasSkin
{
    public static class SkinData extends CollectorAtlasSkinData
    {
        /**
         * This is the same id string as the Champ Ghost skin; the two differ only by playerClass.
         */
        public static String ID = "GHOST";

        public SkinData()
        {
            this.atlasUrl = "collectorResources/images/char/mainChar/skeleton.atlas";
            this.skeletonUrl = "collectorResources/images/char/mainChar/skeleton.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_collector/ghost/";
            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Ghost";

            this.noFire = true;
            this.unlockMethod = AchievementUnlockMethod.methodId;
            this.playerClass = CollectorChar.Enums.THE_COLLECTOR.name();
        }
    }

    public CollectorGhostSkin()
    {
        super(new SkinData());

        bundles.add(SkindexRegistry.getBundleById(GhostBundle.bundleId));
    }

}
