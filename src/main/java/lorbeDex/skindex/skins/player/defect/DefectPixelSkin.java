/*
 * Builds the Pixel Defect skin on a Spriter model and links it to companion skins. SkinData lists
 * one pixel card skin and maps each of the four orb types to its pixel orb skin id. The
 * constructor credits the artist and adds the bundle from the registry.
 */
package lorbeDex.skindex.skins.player.defect;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSpriterSkin;
import skindex.skins.player.PlayerSpriterSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.Celebration100KBundle;
import lorbeDex.skindex.skins.card.defect.DefectPixelCardSkin;
import lorbeDex.skindex.skins.orb.pixel.DarkOrbPixelSkin;
import lorbeDex.skindex.skins.orb.pixel.FrostOrbPixelSkin;
import lorbeDex.skindex.skins.orb.pixel.LightningOrbPixelSkin;
import lorbeDex.skindex.skins.orb.pixel.PlasmaOrbPixelSkin;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class DefectPixelSkin extends PlayerSpriterSkin {
    public DefectPixelSkin() {
        super(new SkinData());

        // The credit is passed to the skin as a plain name string.
        setCredits("skinartist01");

        bundles.add(SkindexRegistry.getBundleById(Celebration100KBundle.bundleId));
    }

    public static class SkinData extends PlayerSpriterSkinData {
        public static String ID = "PIXEL";

        public SkinData() {
            this.scmlUrl = "lorbeDexResources/images/charSkins/Defect/pixel/model.scml";
            this.resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Defect/pixel/";
            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Pixel";
            // 1.4F enlarges the model, while the Chibi skin uses 0.5F, so scale is tuned for each
            // model.
            this.scale = 1.4F;
            // cardSkins collects card skin ids, so further add calls here would pair more card
            // skins with this player skin.
            this.cardSkins.add(DefectPixelCardSkin.SkinData.ID);
            this.orbSkins.put("Lightning", LightningOrbPixelSkin.SkinData.skinID);
            this.orbSkins.put("Frost", FrostOrbPixelSkin.SkinData.skinID);
            this.orbSkins.put("Dark", DarkOrbPixelSkin.SkinData.skinID);
            this.orbSkins.put("Plasma", PlasmaOrbPixelSkin.SkinData.skinID);
            this.unlockMethod = PromotionUnlockMethod.methodId;
            this.playerClass = AbstractPlayer.PlayerClass.DEFECT.name();
        }
    }
}
