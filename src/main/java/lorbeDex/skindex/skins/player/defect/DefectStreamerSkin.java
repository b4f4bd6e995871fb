/*
 * Sets up the Streamer Defect skin on the shared Defect atlas and skeleton, with its own textures
 * and the promotion unlock. The streamer bundle is added after the superclass gets its data.
 */
package lorbeDex.skindex.skins.player.defect;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.StreamerBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class DefectStreamerSkin extends PlayerAtlasSkin {
    public DefectStreamerSkin() {
        super(new SkinData());

        bundles.add(SkindexRegistry.getBundleById(StreamerBundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData {
        /**
         * The id and the resource folder name differ from the display name set below, so changing
         * the display name does not change the id.
         */
        public static String ID = "TWITCH";

        public SkinData() {
            this.atlasUrl = "images/characters/defect/idle/skeleton.atlas";
            this.skeletonUrl = "images/characters/defect/idle/skeleton.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Defect/twitch/";
            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Streamer";
            this.unlockMethod = PromotionUnlockMethod.methodId;
            this.playerClass = AbstractPlayer.PlayerClass.DEFECT.name();
        }
    }
}
