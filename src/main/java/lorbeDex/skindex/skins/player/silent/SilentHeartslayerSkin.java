/*
 * Defines an atlas skin for The Silent that reuses the game's Silent idle skeleton with shoulder
 * and corpse images from the mod's heartslayer folder. The constructor passes the data up,
 * attaches a HeartslayerPlayerEffect and sets the text shown for its achievement unlock.
 */
package lorbeDex.skindex.skins.player.silent;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.effects.HeartslayerPlayerEffect;

public class SilentHeartslayerSkin extends PlayerAtlasSkin {

    public SilentHeartslayerSkin()
    {
        super(new SkinData());

        // A fresh effect object is created for each skin instance rather than shared between
        // instances.
        setEffect(new HeartslayerPlayerEffect());

        setUnlockDescription("This skin is a reward for beating HELL mode with The Silent");
    }

    public static class SkinData extends PlayerAtlasSkinData
    {
        public static String ID = "HEARTSLAYER";

        public SkinData()
        {
            atlasUrl = "images/characters/theSilent/idle/skeleton.atlas";
            skeletonUrl = "images/characters/theSilent/idle/skeleton.json";

            resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Silent/heartslayer/";

            shoulderIMG = resourceDirectoryUrl + "shoulder.png";
            shoulder2IMG = resourceDirectoryUrl + "shoulder2.png";

            // Like the shoulder images, the corpse path is resourceDirectoryUrl plus a file name,
            // so it depends on that field being assigned above.
            corpseIMG = resourceDirectoryUrl + "corpse.png";

            id = ID;
            tracker = LorbeDexMod.getModID();

            name = "Heartslayer";

            unlockMethod = AchievementUnlockMethod.methodId;

            playerClass = AbstractPlayer.PlayerClass.THE_SILENT.name();
        }
    }
}
