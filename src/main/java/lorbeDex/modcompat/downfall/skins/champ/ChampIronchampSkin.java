/*
 * Defines the Ironchamp skin for The Champ, which is free to unlock and adds nothing beyond its
 * SkinData: the Champ's own atlas and skeleton, images from a lorbeDex folder and the same
 * inverted skeleton scale as the other Champ skins.
 */
package lorbeDex.modcompat.downfall.skins.champ;

import champ.ChampChar;

import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.FreeUnlockMethod;

import lorbeDex.LorbeDexMod;

public class ChampIronchampSkin extends PlayerAtlasSkin
{
    public static class SkinData extends PlayerAtlasSkinData
    {
        public static String ID = "IRONCHAMP";

        public SkinData()
        {
            this.atlasUrl = "champResources/images/char/mainChar/champ.atlas";
            this.skeletonUrl = "champResources/images/char/mainChar/champ.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_champ/ironchamp/";
            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Ironchamp";

            this.invertedSkeletonScale = 1.2f;
            // Uses FreeUnlockMethod's id, unlike the achievement and promotion ids used by the
            // other Champ skins.
            this.unlockMethod = FreeUnlockMethod.methodId;
            this.playerClass = ChampChar.Enums.THE_CHAMP.name();
        }
    }

    public ChampIronchampSkin()
    {
        super(new SkinData());
    }
}
