/*
 * Builds a Spriter-animated Ironclad skin with a linked card skin and an achievement unlock. The
 * constructor adds two card trail colours and sets the unlock description, and it joins no bundle.
 */
package lorbeDex.skindex.skins.player.ironclad;

import com.badlogic.gdx.graphics.Color;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.skins.player.PlayerSpriterSkin;
import skindex.skins.player.PlayerSpriterSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.skins.card.ironclad.IroncladReaperCardSkin;

public class IroncladReaperSkin extends PlayerSpriterSkin {
    public static class SkinData extends PlayerSpriterSkinData {
        public static String ID = "REAPER";

        public SkinData() {
            // No scale is assigned, so this skin keeps whatever value the base SkinData
            // constructor gives, unlike the Chibi and Pixel skins.
            super();
            this.scmlUrl = "lorbeDexResources/images/charSkins/Ironclad/reaper/model.scml";
            this.resourceDirectoryUrl= "lorbeDexResources/images/charSkins/Ironclad/reaper/";

            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Reaper";
            this.cardSkins.add(IroncladReaperCardSkin.SkinData.ID);

            this.unlockMethod = AchievementUnlockMethod.methodId;
            this.playerClass = AbstractPlayer.PlayerClass.IRONCLAD.name();
        }
    }

    public IroncladReaperSkin() {
        super(new SkinData());
        // Eight hex digits after a '#': libGDX drops the '#' and reads the digits as RRGGBBAA, so
        // the final FF makes this trail colour fully opaque.
        this.cardTrailColors.add(Color.valueOf("#572501FF"));
        // cpy() matters because Color.BLACK is one shared, mutable static object; storing it
        // directly would let a later change to this list entry recolour black for every user of
        // that constant.
        this.cardTrailColors.add(Color.BLACK.cpy());
        this.setUnlockDescription("This skin is a reward for participating in the August, September, or October 2023 raid");
    }
}
