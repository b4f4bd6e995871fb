/*
 * Defines the Streamer skin for The Champ, stored under the id TWITCH, which reuses the Champ's
 * atlas and skeleton and unlocks through lorbeDex's own PromotionUnlockMethod. The constructor
 * builds PlayerAtlasSkin from a fresh SkinData and then adds the Streamer bundle found by id in
 * SkindexRegistry.
 */
package lorbeDex.modcompat.downfall.skins.champ;

import champ.ChampChar;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.StreamerBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class ChampStreamerSkin extends PlayerAtlasSkin
{
    public static class SkinData extends PlayerAtlasSkinData
    {
        public static String ID = "TWITCH";

        public SkinData()
        {
            this.atlasUrl = "champResources/images/char/mainChar/champ.atlas";
            this.skeletonUrl = "champResources/images/char/mainChar/champ.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_champ/twitch/";
            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Streamer";

            this.invertedSkeletonScale = 1.2f;
            this.unlockMethod = PromotionUnlockMethod.methodId;
            this.playerClass = ChampChar.Enums.THE_CHAMP.name();
        }
    }

    public ChampStreamerSkin()
    {
        super(new SkinData());

        // The bundle is resolved when the skin is constructed, so StreamerBundle has to be
        // registered before this class is instantiated.
        bundles.add(SkindexRegistry.getBundleById(StreamerBundle.bundleId));
    }
}
