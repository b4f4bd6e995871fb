/*
 * Defines a Heartslayer skin for The Champ that uses the Champ's own atlas and skeleton, images
 * from a lorbeDex folder and an achievement unlock. After PlayerAtlasSkin is built from a fresh
 * SkinData, the constructor attaches a HeartslayerPlayerEffect and sets the unlock description
 * text.
 */
package lorbeDex.modcompat.downfall.skins.champ;

import champ.ChampChar;

import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.effects.HeartslayerPlayerEffect;

public class ChampHeartslayerSkin extends PlayerAtlasSkin
{
    public static class SkinData extends PlayerAtlasSkinData
    {
        public static String ID = "HEARTSLAYER";

        public SkinData()
        {
            this.atlasUrl = "champResources/images/char/mainChar/champ.atlas";
            this.skeletonUrl = "champResources/images/char/mainChar/champ.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_champ/heartslayer/";
            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Heartslayer";

            this.invertedSkeletonScale = 1.2f;
            this.unlockMethod = AchievementUnlockMethod.methodId;
            this.playerClass = ChampChar.Enums.THE_CHAMP.name();
        }
    }

    public ChampHeartslayerSkin()
    {
        super(new SkinData());

        setEffect(new HeartslayerPlayerEffect());
        // This is only a description string; the unlock rule is chosen separately by the
        // unlockMethod id in SkinData.
        setUnlockDescription("This skin is a reward for beating HELL mode with The Champ");
    }
}
