/*
 * Card skin for the green card color. SkinData sets the id, the name "Blue Aviator", the promotion
 * unlock method, and attack, skill and power backgrounds. The images are read from the birb
 * folder, not from one named after the skin.
 */
package lorbeDex.skindex.skins.card.silent;

import com.megacrit.cardcrawl.cards.AbstractCard;

import skindex.skins.cards.CardSkin;
import skindex.skins.cards.CardSkinData;

import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class SilentBlueAviatorCardSkin extends CardSkin {
    public SilentBlueAviatorCardSkin() {
        super(new SkinData());
    }

    public static class SkinData extends CardSkinData {
        /**
         * Static, so the id is readable without an instance.
         */
        public static String ID = "SILENT_BLUEAVIATOR";
        public SkinData(){
            id = ID;
            name = "Blue Aviator";
            unlockMethod = PromotionUnlockMethod.methodId;
            attackBg = "lorbeDexResources/images/charSkins/Silent/birb/attackCardBg.png";
            skillBg = "lorbeDexResources/images/charSkins/Silent/birb/skillCardBg.png";
            powerBg = "lorbeDexResources/images/charSkins/Silent/birb/powerCardBg.png";
            // Held as the enum name, giving the string "GREEN".
            cardColor = AbstractCard.CardColor.GREEN.name();
        }
    }
}
