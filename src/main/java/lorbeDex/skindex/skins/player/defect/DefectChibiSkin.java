/*
 * Registers data for the Chibi Defect skin, which uses a Spriter model instead of an atlas.
 * SkinData names the .scml file inside the skin's own resource folder, and the constructor adds
 * the registry bundle after the superclass receives that data.
 */
package lorbeDex.skindex.skins.player.defect;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSpriterSkin;
import skindex.skins.player.PlayerSpriterSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.PatreonBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class DefectChibiSkin extends PlayerSpriterSkin {
    public DefectChibiSkin() {
        super(new DefectChibiSkin.SkinData());

        bundles.add(SkindexRegistry.getBundleById(PatreonBundle.bundleId));
    }

    public static class SkinData extends PlayerSpriterSkinData {
        public static String ID = "CHIBI";

        public SkinData() {
            this.scmlUrl = "lorbeDexResources/images/charSkins/Defect/chibi/model.scml";
            this.resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Defect/chibi/";
            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Chibi";
            // Half scale, while the Pixel skin in this package uses 1.4F, so model size is set
            // separately for each skin.
            this.scale = .5F;
            this.unlockMethod = PromotionUnlockMethod.methodId;
            this.playerClass = AbstractPlayer.PlayerClass.DEFECT.name();
        }
    }
}
