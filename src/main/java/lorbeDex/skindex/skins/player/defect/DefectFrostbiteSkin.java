/*
 * Defines the Frostbite Defect skin. It reuses the game's Defect idle atlas and skeleton with
 * textures from this mod's frostbite folder, unlocks through the promotion method and belongs to
 * one bundle.
 */
package lorbeDex.skindex.skins.player.defect;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.PatreonBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class DefectFrostbiteSkin extends PlayerAtlasSkin {
    public DefectFrostbiteSkin() {
        // The bundle is added only after this call, because Java requires the super call to come
        // first and bundles is state inherited from the superclass.
        super(new SkinData());

        bundles.add(SkindexRegistry.getBundleById(PatreonBundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "FROSTBITE";

        public SkinData() {
            this.atlasUrl = "images/characters/defect/idle/skeleton.atlas";
            this.skeletonUrl = "images/characters/defect/idle/skeleton.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Defect/frostbite/";
            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Frostbite";
            this.unlockMethod = PromotionUnlockMethod.methodId;
            this.playerClass = AbstractPlayer.PlayerClass.DEFECT.name();
        }
    }
}
