/*
 * Defines Marisa's Heartslayer skin as an atlas skin over the Marisa mod's model, with textures
 * from a LorbeDex heartslayer folder. The constructor attaches a HeartslayerPlayerEffect and an
 * unlock description. Unlike the Duelist Heartslayer skin, it joins no bundle.
 */
package lorbeDex.modcompat.marisa.skins;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import dLib.util.Reflection;

import marisa.patches.ThModClassEnum;

import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.effects.HeartslayerPlayerEffect;

public class MarisaHeartslayerSkin extends PlayerAtlasSkin {

    /**
     * Each Marisa skin class keeps its own copy of this reflective lookup. It is resolved at class
     * initialisation and supplies playerClass through name().
     */
    public static AbstractPlayer.PlayerClass MARISA_ENUM = ((AbstractPlayer.PlayerClass) Reflection.getFieldValue("MARISA", ThModClassEnum.class));

    public MarisaHeartslayerSkin() {
        super(new SkinData());

        this.setEffect(new HeartslayerPlayerEffect());

        this.setUnlockDescription("This skin is a reward for beating HELL mode with Marisa");
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "HEARTSLAYER";

        public SkinData() {
            atlasUrl = "marisa/img/char/Marisa/MarisaModelv3.atlas";
            skeletonUrl = "marisa/img/char/Marisa/MarisaModelv3.json";
            resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/marisa/heartslayer/";
            id = ID;
            tracker = LorbeDexMod.getModID();
            name = "Heartslayer";
            invertedSkeletonScale = 2f;
            unlockMethod = AchievementUnlockMethod.methodId;
            playerClass = MARISA_ENUM.name();
        }
    }

}
