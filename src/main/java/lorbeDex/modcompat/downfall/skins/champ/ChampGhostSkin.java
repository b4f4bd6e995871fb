/*
 * Defines a Ghost skin for The Champ that reuses the Champ's own atlas and skeleton while taking
 * its other images from a lorbeDex folder. The nested SkinData constructor fills every setting,
 * and the outer constructor passes a fresh SkinData to PlayerAtlasSkin and then adds the Ghost
 * bundle fetched from SkindexRegistry.
 */
package lorbeDex.modcompat.downfall.skins.champ;

import champ.ChampChar;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.GhostBundle;

public class ChampGhostSkin extends PlayerAtlasSkin
{
    public static class SkinData extends PlayerAtlasSkinData
    {
        public static String ID = "GHOST";

        public SkinData()
        {
            this.atlasUrl = "champResources/images/char/mainChar/champ.atlas";
            this.skeletonUrl = "champResources/images/char/mainChar/champ.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_champ/ghost/";
            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Ghost";

            this.invertedSkeletonScale = 1.2f;
            this.unlockMethod = AchievementUnlockMethod.methodId;
            this.playerClass = ChampChar.Enums.THE_CHAMP.name();
        }
    }

    public ChampGhostSkin()
    {
        super(new SkinData());

        // This runs after super, so the bundle is resolved by id each time the skin is
        // constructed, and GhostBundle needs to be in the registry by then.
        bundles.add(SkindexRegistry.getBundleById(GhostBundle.bundleId));
    }
}
