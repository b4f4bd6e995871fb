/*
 * Defines an atlas skin for The Silent using the game's Silent idle skeleton and atlas paths, with
 * its own folder under lorbeDexResources as the resource directory. The constructor passes the
 * data up and adds the skin to the Streamer bundle from the registry.
 */
package lorbeDex.skindex.skins.player.silent;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.StreamerBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class SilentStreamerSkin extends PlayerAtlasSkin {

    public SilentStreamerSkin()
    {
        super(new SkinData());

        bundles.add(SkindexRegistry.getBundleById(StreamerBundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData
    {
        public static String ID = "TWITCH";

        public SkinData()
        {
            atlasUrl = "images/characters/theSilent/idle/skeleton.atlas";
            skeletonUrl = "images/characters/theSilent/idle/skeleton.json";

            resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Silent/twitch/";

            // No shoulder or corpse images are assigned here, unlike Corrupted or Plague Doctor,
            // so those fields keep whatever PlayerAtlasSkinData gives them.
            id = ID;
            tracker = LorbeDexMod.getModID();

            name = "Streamer";

            unlockMethod = PromotionUnlockMethod.methodId;

            playerClass = AbstractPlayer.PlayerClass.THE_SILENT.name();
        }
    }
}
