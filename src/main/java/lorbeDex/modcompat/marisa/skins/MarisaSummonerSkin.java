/*
 * Defines Marisa's Summoner skin as an atlas skin over the Marisa mod's model, with textures from
 * a LorbeDex folder named demonic. It joins no bundle and sets no effect or unlock description, so
 * the constructor only passes SkinData to super.
 */
package lorbeDex.modcompat.marisa.skins;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import dLib.util.Reflection;

import marisa.patches.ThModClassEnum;

import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.FreeUnlockMethod;

import lorbeDex.LorbeDexMod;

public class MarisaSummonerSkin extends PlayerAtlasSkin {

    public static AbstractPlayer.PlayerClass MARISA_ENUM = ((AbstractPlayer.PlayerClass) Reflection.getFieldValue("MARISA", ThModClassEnum.class));

    public MarisaSummonerSkin() {
        super(new SkinData());
    }

    public static class SkinData extends PlayerAtlasSkinData {
        /**
         * The id DEMONIC matches the resource folder name, while the displayed name is Summoner.
         */
        public static String ID = "DEMONIC";

        public SkinData() {
            atlasUrl = "marisa/img/char/Marisa/MarisaModelv3.atlas";
            skeletonUrl = "marisa/img/char/Marisa/MarisaModelv3.json";
            resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/marisa/demonic/";
            id = ID;
            tracker = LorbeDexMod.getModID();
            name = "Summoner";
            invertedSkeletonScale = 2f;
            unlockMethod = FreeUnlockMethod.methodId;
            playerClass = MARISA_ENUM.name();
        }
    }

}
