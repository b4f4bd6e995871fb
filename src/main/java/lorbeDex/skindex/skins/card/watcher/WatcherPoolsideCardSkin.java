/*
 * Card skin for the purple card color. SkinData provides the id, the name "Poolside", the
 * promotion unlock method, and distinct attack, skill and power backgrounds from the poolside
 * folder. The constructor forwards that data to CardSkin.
 */
package lorbeDex.skindex.skins.card.watcher;

import com.megacrit.cardcrawl.cards.AbstractCard;

import skindex.skins.cards.CardSkin;
import skindex.skins.cards.CardSkinData;

import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class WatcherPoolsideCardSkin extends CardSkin {
    public WatcherPoolsideCardSkin() {
        super(new SkinData());
    }

    public static class SkinData extends CardSkinData {
        /**
         * Static, so the id can be read without an instance.
         */
        public static String ID = "WATCHER_POOLSIDE";
        public SkinData(){
            id = ID;
            name = "Poolside";
            unlockMethod = PromotionUnlockMethod.methodId;
            attackBg = "lorbeDexResources/images/charSkins/Watcher/poolside/attackCardBg.png";
            skillBg = "lorbeDexResources/images/charSkins/Watcher/poolside/skillCardBg.png";
            powerBg = "lorbeDexResources/images/charSkins/Watcher/poolside/powerCardBg.png";
            // Stored as the enum name string "PURPLE", matching the other purple skin.
            cardColor = AbstractCard.CardColor.PURPLE.name();
        }
    }
}
