/*
 * Defines a Streamer skin for the Hermit that uses this mod's promotion unlock method. It is
 * placed into the streamer bundle fetched from the registry once the base constructor has run.
 */
package lorbeDex.modcompat.downfall.skins.hermit;

import hermit.characters.hermit_2;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.StreamerBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class HermitStreamerSkin extends PlayerAtlasSkin {
    public HermitStreamerSkin() {
        super(new SkinData());

        bundles.add(SkindexRegistry.getBundleById(StreamerBundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData {
        /**
         * Shares the TWITCH id with the Guardian and Hexaghost streamer skins; playerClass is set
         * below to tie this data to the Hermit.
         */
        public static String ID = "TWITCH";

        public SkinData() {
            this.atlasUrl="hermitResources/images/char/hermit/Hermit.atlas";
            this.skeletonUrl="hermitResources/images/char/hermit/Hermit.json";
            this.resourceDirectoryUrl="lorbeDexResources/images/ui/modcompat/charskins/downfall_hermit/twitch/";
            this.id=ID;
            this.tracker= LorbeDexMod.getModID();
            this.name="Streamer";
            unlockMethod = PromotionUnlockMethod.methodId;

            playerClass= hermit_2.Enums.HERMIT.name();
        }
    }
}
