/*
 * Defines an atlas skin for The Silent that uses the game's Silent idle skeleton and atlas paths
 * with its own resource folder under lorbeDexResources. The constructor passes the data up and
 * adds the skin to the bundle registered under Winter2021Bundle.bundleId.
 */
package lorbeDex.skindex.skins.player.silent;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.Winter2021Bundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class SilentWinter2021Skin extends PlayerAtlasSkin {

    public SilentWinter2021Skin()
    {
        super(new SkinData());

        bundles.add(SkindexRegistry.getBundleById(Winter2021Bundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData
    {
        public static String ID = "WINTER2021";

        public SkinData()
        {
            atlasUrl = "images/characters/theSilent/idle/skeleton.atlas";
            skeletonUrl = "images/characters/theSilent/idle/skeleton.json";

            resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Silent/winter2021/";

            // Copies the static ID into the instance id field; tracker then ties the skin to this
            // mod's ID.
            id = ID;
            tracker = LorbeDexMod.getModID();

            name = "Winter 2021";

            // Uses the mod's PromotionUnlockMethod, while Ghost and Heartslayer use Skindex's
            // AchievementUnlockMethod.
            unlockMethod = PromotionUnlockMethod.methodId;

            playerClass = AbstractPlayer.PlayerClass.THE_SILENT.name();
        }
    }
}
