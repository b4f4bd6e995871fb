/*
 * Describes the Blue Screen of Death Defect skin, built on the atlas path. The nested SkinData
 * supplies asset paths, id, display name and unlock method, and the outer constructor passes it up
 * and adds one registry bundle.
 */
package lorbeDex.skindex.skins.player.defect;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.PatreonBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class DefectBSODSkin extends PlayerAtlasSkin {
    public DefectBSODSkin() {
        super(new DefectBSODSkin.SkinData());

        bundles.add(SkindexRegistry.getBundleById(PatreonBundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "BSOD";

        public SkinData() {
            // These are the shared Defect idle atlas and skeleton paths. Only
            // resourceDirectoryUrl, which points into this mod's bsod folder, sets this skin apart
            // from the other atlas skins here.
            this.atlasUrl = "images/characters/defect/idle/skeleton.atlas";
            this.skeletonUrl = "images/characters/defect/idle/skeleton.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Defect/bsod/";
            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Blue Screen of Death";
            this.unlockMethod = PromotionUnlockMethod.methodId;
            this.playerClass = AbstractPlayer.PlayerClass.DEFECT.name();
        }
    }
}
