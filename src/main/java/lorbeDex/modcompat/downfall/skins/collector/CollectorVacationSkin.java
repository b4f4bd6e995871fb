/*
 * Defines the Cruisin' skin for The Collector, stored under the id VACATION, with fire off and an
 * achievement unlock. Unlike the other Collector skins, it loads its atlas, skeleton and images
 * all from one lorbeDex folder, so that folder must contain skeleton.atlas and skeleton.json.
 */
package lorbeDex.modcompat.downfall.skins.collector;

import collector.CollectorChar;

import skindex.modcompat.downfall.skins.player.collector.CollectorAtlasSkin;
import skindex.modcompat.downfall.skins.player.collector.CollectorAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;

public class CollectorVacationSkin extends CollectorAtlasSkin
{
    public static class SkinData extends CollectorAtlasSkinData
    {
        public static String ID = "VACATION";

        public SkinData()
        {
            // This points at the lorbeDex folder instead of collectorResources, so this skin does
            // not reuse the Collector's own skeleton files.
            this.atlasUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_collector/vacation/skeleton.atlas";
            this.skeletonUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_collector/vacation/skeleton.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_collector/vacation/";
            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Cruisin'";

            this.noFire = true;
            this.unlockMethod = AchievementUnlockMethod.methodId;
            this.playerClass = CollectorChar.Enums.THE_COLLECTOR.name();
        }
    }

    public CollectorVacationSkin()
    {
        super(new SkinData());

        // Only the description text is set here; the unlock rule comes from the
        // AchievementUnlockMethod id set in SkinData.
        setUnlockDescription("This skin is a reward for participating in the May, June, or July 2024 raid");
    }
}
