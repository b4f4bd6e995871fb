/*
 * Builds a Spriter-animated Ironclad skin with a linked card skin. SkinData sets the model paths,
 * id, display name, a 1.4f scale and a promotion unlock, and lists the card skin by id. The
 * constructor builds the skin from that data, records an artist credit, and adds it to the bundle
 * registered under Celebration100KBundle.bundleId.
 */
package lorbeDex.skindex.skins.player.ironclad;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSpriterSkin;
import skindex.skins.player.PlayerSpriterSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.Celebration100KBundle;
import lorbeDex.skindex.skins.card.ironclad.IroncladPixelCardSkin;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class IroncladPixelSkin extends PlayerSpriterSkin {
    public static class SkinData extends PlayerSpriterSkinData {
        public static String ID = "PIXEL";

        public SkinData() {
            super();
            this.scmlUrl = "lorbeDexResources/images/charSkins/Ironclad/pixel/model.scml";
            this.resourceDirectoryUrl= "lorbeDexResources/images/charSkins/Ironclad/pixel/";

            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Pixel";

            // Larger than the Chibi skin's 0.5f.
            this.scale = 1.4f;
            // Refers to the card skin by the id read from IroncladPixelCardSkin.SkinData rather
            // than by a typed-out string, so a change to that ID carries over here.
            this.cardSkins.add(IroncladPixelCardSkin.SkinData.ID);

            this.unlockMethod = PromotionUnlockMethod.methodId;
            this.playerClass = AbstractPlayer.PlayerClass.IRONCLAD.name();
        }
    }

    public IroncladPixelSkin() {
        super(new SkinData());
        this.setCredits("spritemaker7");
        this.bundles.add(SkindexRegistry.getBundleById(Celebration100KBundle.bundleId));
    }
}
