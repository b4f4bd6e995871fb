/*
 * Defines Marisa's White Witch skin as an atlas skin over the Marisa mod's model, with textures
 * from a LorbeDex whitewitch folder. Like the Summoner skin it is free to unlock and joins no
 * bundle, so the constructor only hands SkinData to super.
 */
package lorbeDex.modcompat.marisa.skins;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import dLib.util.Reflection;

import marisa.patches.ThModClassEnum;

import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.FreeUnlockMethod;

import lorbeDex.LorbeDexMod;

public class MarisaWhiteWitchSkin extends PlayerAtlasSkin {

    public static AbstractPlayer.PlayerClass MARISA_ENUM = ((AbstractPlayer.PlayerClass) Reflection.getFieldValue("MARISA", ThModClassEnum.class));

    public MarisaWhiteWitchSkin() {
        super(new SkinData());
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "WHITEWITCH";

        public SkinData() {
            atlasUrl = "marisa/img/char/Marisa/MarisaModelv3.atlas";
            skeletonUrl = "marisa/img/char/Marisa/MarisaModelv3.json";
            resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/marisa/whitewitch/";
            id = ID;
            tracker = LorbeDexMod.getModID();
            // The displayed name is Witch, shorter than both the id WHITEWITCH and the class name.
            name = "Witch";
            invertedSkeletonScale = 2f;
            unlockMethod = FreeUnlockMethod.methodId;
            playerClass = MARISA_ENUM.name();
        }
    }

}
