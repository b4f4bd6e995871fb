/*
 * Card skin for the blue card color. SkinData fills in the id, the display name "Pixel", the
 * promotion unlock method, and separate attack, skill and power background images. The constructor
 * hands that data to the base CardSkin.
 */
package lorbeDex.skindex.skins.card.defect;

import com.megacrit.cardcrawl.cards.AbstractCard;

import skindex.skins.cards.CardSkin;
import skindex.skins.cards.CardSkinData;

import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class DefectPixelCardSkin extends CardSkin {
    public DefectPixelCardSkin() {
        super(new SkinData());
    }

    public static class SkinData extends CardSkinData {
        /**
         * Static, so the id can be read without building the skin.
         */
        public static String ID = "DEFECT_PIXEL";
        public SkinData(){
            id = ID;
            name = "Pixel";
            unlockMethod = PromotionUnlockMethod.methodId;
            attackBg = "lorbeDexResources/images/charSkins/Defect/pixel/attackCardBg.png";
            skillBg = "lorbeDexResources/images/charSkins/Defect/pixel/skillCardBg.png";
            powerBg = "lorbeDexResources/images/charSkins/Defect/pixel/powerCardBg.png";
            // Stored as the enum constant's name string, so this holds "BLUE".
            cardColor = AbstractCard.CardColor.BLUE.name();
        }
    }
}
