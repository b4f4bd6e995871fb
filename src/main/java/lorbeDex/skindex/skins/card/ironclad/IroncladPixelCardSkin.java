/*
 * Card skin for the red card color. SkinData sets the id, the name "Pixel", the promotion unlock
 * method, and one background image each for attack, skill and power cards. The constructor passes
 * that data to CardSkin.
 */
package lorbeDex.skindex.skins.card.ironclad;

import com.megacrit.cardcrawl.cards.AbstractCard;

import skindex.skins.cards.CardSkin;
import skindex.skins.cards.CardSkinData;

import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class IroncladPixelCardSkin extends CardSkin {
    public IroncladPixelCardSkin() {
        super(new SkinData());
    }

    public static class SkinData extends CardSkinData {
        /**
         * Static, so the id is available without constructing the skin.
         */
        public static String ID = "IRONCLAD_PIXEL";
        public SkinData(){
            id = ID;
            name = "Pixel";
            unlockMethod = PromotionUnlockMethod.methodId;
            attackBg = "lorbeDexResources/images/charSkins/Ironclad/pixel/attackCardBg.png";
            skillBg = "lorbeDexResources/images/charSkins/Ironclad/pixel/skillCardBg.png";
            powerBg = "lorbeDexResources/images/charSkins/Ironclad/pixel/powerCardBg.png";
            // The color is kept as the enum name, here the string "RED".
            cardColor = AbstractCard.CardColor.RED.name();
        }
    }
}
