/*
 * Builds a Spriter-animated skin for the Ironclad. The nested SkinData fills in the model paths,
 * id, owning mod, display name, scale and a promotion unlock. The outer constructor hands a fresh
 * SkinData to its superclass, then adds the skin to the bundle registered under
 * PatreonBundle.bundleId.
 */
package lorbeDex.skindex.skins.player.ironclad;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSpriterSkin;
import skindex.skins.player.PlayerSpriterSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.PatreonBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class IroncladChibiSkin extends PlayerSpriterSkin {
    public static class SkinData extends PlayerSpriterSkinData {
        public static String ID = "CHIBI";

        public SkinData() {
            super();
            // The scml path sits under resourceDirectoryUrl, so if the folder is renamed both
            // strings need the new name.
            this.scmlUrl = "lorbeDexResources/images/charSkins/Ironclad/chibi/model.scml";
            this.resourceDirectoryUrl= "lorbeDexResources/images/charSkins/Ironclad/chibi/";

            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Chibi";

            // 0.5f is the smaller of the two scales set in this package; the Pixel skin uses 1.4f.
            this.scale = 0.5f;

            this.unlockMethod = PromotionUnlockMethod.methodId;
            this.playerClass = AbstractPlayer.PlayerClass.IRONCLAD.name();
        }
    }

    public IroncladChibiSkin() {
        super(new SkinData());
        this.bundles.add(SkindexRegistry.getBundleById(PatreonBundle.bundleId));
    }
}
