/*
 * Card skin for the purple card color. SkinData sets the id, the name "Pixel", the promotion
 * unlock method, and one background each for attack, skill and power cards. The constructor passes
 * that data to CardSkin.
 */
package lorbeDex.skindex.skins.card.watcher;

import com.megacrit.cardcrawl.cards.AbstractCard;

import skindex.skins.cards.CardSkin;
import skindex.skins.cards.CardSkinData;

import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class WatcherPixelCardSkin extends CardSkin {
    public WatcherPixelCardSkin() {
        super(new SkinData());
    }

    public static class SkinData extends CardSkinData {
        /**
         * Static, so the id is reachable without constructing the skin.
         */
        public static String ID = "WATCHER_PIXEL";
        public SkinData(){
            id = ID;
            name = "Pixel";
            unlockMethod = PromotionUnlockMethod.methodId;
            attackBg = "lorbeDexResources/images/charSkins/Watcher/pixel/attackCardBg.png";
            skillBg = "lorbeDexResources/images/charSkins/Watcher/pixel/skillCardBg.png";
            powerBg = "lorbeDexResources/images/charSkins/Watcher/pixel/powerCardBg.png";
            // Kept as the enum name, which is the string "PURPLE".
            cardColor = AbstractCard.CardColor.PURPLE.name();
        }
    }
}
