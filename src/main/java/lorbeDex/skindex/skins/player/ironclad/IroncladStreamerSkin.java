/*
 * Builds the Streamer skin for the Ironclad on the atlas renderer, using the game's idle atlas and
 * skeleton with its own resource folder. The constructor builds the skin from a new SkinData, then
 * joins it to the bundle found by StreamerBundle.bundleId.
 */
package lorbeDex.skindex.skins.player.ironclad;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.StreamerBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class IroncladStreamerSkin extends PlayerAtlasSkin {
    public static class SkinData extends PlayerAtlasSkinData {
        /**
         * The id and folder name use a different word from the display name set below, so trace
         * this skin by its ID, not by its name.
         */
        public static String ID = "TWITCH";

        public SkinData() {
            super();
            this.atlasUrl = "images/characters/ironclad/idle/skeleton.atlas";
            this.skeletonUrl = "images/characters/ironclad/idle/skeleton.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Ironclad/twitch/";

            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Streamer";

            this.unlockMethod = PromotionUnlockMethod.methodId;
            this.playerClass = AbstractPlayer.PlayerClass.IRONCLAD.name();
        }
    }

    public IroncladStreamerSkin() {
        super(new SkinData());
        this.bundles.add(SkindexRegistry.getBundleById(StreamerBundle.bundleId));
    }
}
