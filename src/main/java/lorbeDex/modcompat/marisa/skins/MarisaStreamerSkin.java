/*
 * Defines Marisa's Streamer skin as an atlas skin over the Marisa mod's model. It takes textures
 * from a LorbeDex twitch folder, has the id TWITCH and a promotion-based unlock, and the
 * constructor adds it to the Streamer bundle.
 */
package lorbeDex.modcompat.marisa.skins;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import dLib.util.Reflection;

import marisa.patches.ThModClassEnum;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.StreamerBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class MarisaStreamerSkin extends PlayerAtlasSkin {

    public static AbstractPlayer.PlayerClass MARISA_ENUM = ((AbstractPlayer.PlayerClass) Reflection.getFieldValue("MARISA", ThModClassEnum.class));

    public MarisaStreamerSkin() {
        super(new SkinData());

        this.bundles.add(SkindexRegistry.getBundleById(StreamerBundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "TWITCH";

        public SkinData() {
            atlasUrl = "marisa/img/char/Marisa/MarisaModelv3.atlas";
            skeletonUrl = "marisa/img/char/Marisa/MarisaModelv3.json";
            resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/marisa/twitch/";
            id = ID;
            tracker = LorbeDexMod.getModID();
            name = "Streamer";
            // Set to 2f as in the other Marisa skins here, which share the same atlas and skeleton
            // files.
            invertedSkeletonScale = 2f;
            // The import shows that PromotionUnlockMethod comes from LorbeDex rather than Skindex.
            unlockMethod = PromotionUnlockMethod.methodId;
            playerClass = MARISA_ENUM.name();
        }
    }

}
