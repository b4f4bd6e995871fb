/*
 * Defines Marisa's Ghost skin as an atlas skin. Its SkinData reuses the Marisa mod's own atlas and
 * skeleton files but points resourceDirectoryUrl at a LorbeDex ghost folder. The constructor adds
 * the skin to the Ghost bundle.
 */
package lorbeDex.modcompat.marisa.skins;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import dLib.util.Reflection;

import marisa.patches.ThModClassEnum;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.GhostBundle;

public class MarisaGhostSkin extends PlayerAtlasSkin {

    /**
     * Read reflectively from the MARISA field of ThModClassEnum when this class initialises. If
     * that read gives null, each SkinData constructor throws NullPointerException at
     * MARISA_ENUM.name().
     */
    public static AbstractPlayer.PlayerClass MARISA_ENUM = ((AbstractPlayer.PlayerClass) Reflection.getFieldValue("MARISA", ThModClassEnum.class));

    public MarisaGhostSkin() {
        super(new SkinData());

        this.bundles.add(SkindexRegistry.getBundleById(GhostBundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "GHOST";

        public SkinData() {
            atlasUrl = "marisa/img/char/Marisa/MarisaModelv3.atlas";
            skeletonUrl = "marisa/img/char/Marisa/MarisaModelv3.json";
            resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/marisa/ghost/";
            id = ID;
            tracker = LorbeDexMod.getModID();
            name = "Ghost";
            invertedSkeletonScale = 2f;
            unlockMethod = AchievementUnlockMethod.methodId;
            playerClass = MARISA_ENUM.name();
        }
    }

}
