/*
 * Defines a Heartslayer skin for The Collector that uses the Collector's own atlas and skeleton,
 * with images from a lorbeDex folder, fire turned off and an achievement unlock. Once
 * CollectorAtlasSkin is built from a fresh SkinData, the constructor attaches a
 * HeartslayerPlayerEffect and sets the unlock description.
 */
package lorbeDex.modcompat.downfall.skins.collector;

import collector.CollectorChar;

import skindex.modcompat.downfall.skins.player.collector.CollectorAtlasSkin;
import skindex.modcompat.downfall.skins.player.collector.CollectorAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.effects.HeartslayerPlayerEffect;

public class CollectorHeartslayerSkin extends CollectorAtlasSkin
{
    public static class SkinData extends CollectorAtlasSkinData
    {
        public static String ID = "HEARTSLAYER";

        public SkinData()
        {
            this.atlasUrl = "collectorResources/images/char/mainChar/skeleton.atlas";
            this.skeletonUrl = "collectorResources/images/char/mainChar/skeleton.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_collector/heartslayer/";
            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Heartslayer";

            this.noFire = true;
            this.unlockMethod = AchievementUnlockMethod.methodId;
            this.playerClass = CollectorChar.Enums.THE_COLLECTOR.name();
        }
    }

    public CollectorHeartslayerSkin()
    {
        super(new SkinData());

        // Creates a new effect object for each skin instance, using the same effect class as the
        // Champ Heartslayer skin.
        setEffect(new HeartslayerPlayerEffect());
        setUnlockDescription("This skin is a reward for beating HELL mode with The Collector");
    }
}
