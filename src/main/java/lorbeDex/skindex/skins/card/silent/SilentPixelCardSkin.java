/*
 * Card skin for the green card color. SkinData fills in the id, the name "Pixel", the promotion
 * unlock method, and separate attack, skill and power backgrounds. The constructor hands that data
 * to CardSkin.
 */
package lorbeDex.skindex.skins.card.silent;

import com.megacrit.cardcrawl.cards.AbstractCard;

import skindex.skins.cards.CardSkin;
import skindex.skins.cards.CardSkinData;

import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class SilentPixelCardSkin extends CardSkin {
    public SilentPixelCardSkin() {
        super(new SkinData());
    }

    public static class SkinData extends CardSkinData {
        /**
         * Static, so the id can be used without creating the skin.
         */
        public static String ID = "SILENT_PIXEL";
        public SkinData(){
            id = ID;
            name = "Pixel";
            unlockMethod = PromotionUnlockMethod.methodId;
            attackBg = "lorbeDexResources/images/charSkins/Silent/pixel/attackCardBg.png";
            skillBg = "lorbeDexResources/images/charSkins/Silent/pixel/skillCardBg.png";
            powerBg = "lorbeDexResources/images/charSkins/Silent/pixel/powerCardBg.png";
            // Stored as the enum name, so this is the string "GREEN".
            cardColor = AbstractCard.CardColor.GREEN.name();
        }
    }
}
