/*
 * Card skin for the red card color. SkinData supplies the id, the name "Reaper", the promotion
 * unlock method, and distinct attack, skill and power background images from the reaper folder.
 * The constructor forwards that data to CardSkin.
 */
package lorbeDex.skindex.skins.card.ironclad;

import com.megacrit.cardcrawl.cards.AbstractCard;

import skindex.skins.cards.CardSkin;
import skindex.skins.cards.CardSkinData;

import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class IroncladReaperCardSkin extends CardSkin {
    public IroncladReaperCardSkin() {
        super(new SkinData());
    }

    public static class SkinData extends CardSkinData {
        /**
         * Static, so other code can read the id without building the skin.
         */
        public static String ID = "IRONCLAD_REAPER";
        public SkinData(){
            id = ID;
            name = "Reaper";
            unlockMethod = PromotionUnlockMethod.methodId;
            attackBg = "lorbeDexResources/images/charSkins/Ironclad/reaper/attackCardBg.png";
            skillBg = "lorbeDexResources/images/charSkins/Ironclad/reaper/skillCardBg.png";
            powerBg = "lorbeDexResources/images/charSkins/Ironclad/reaper/powerCardBg.png";
            // Saved as the enum name string "RED" rather than the enum value itself.
            cardColor = AbstractCard.CardColor.RED.name();
        }
    }
}
