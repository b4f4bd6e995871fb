/*
 * Defines the Ancient Defect skin as an atlas-based player skin. Its constructor hands a fresh
 * SkinData to the superclass and then attaches the bundle that SkindexRegistry returns for
 * PatreonBundle.bundleId.
 */
package lorbeDex.skindex.skins.player.defect;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.PatreonBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class DefectAncientSkin extends PlayerAtlasSkin {
    public DefectAncientSkin() {
        super(new DefectAncientSkin.SkinData());

        bundles.add(SkindexRegistry.getBundleById(PatreonBundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData {
        /**
         * ID is public static but not final. Reassigning it changes the id only of SkinData
         * objects built afterwards, because the constructor copies the value when it runs.
         */
        public static String ID = "ANCIENT";

        public SkinData() {
            this.atlasUrl = "images/characters/defect/idle/skeleton.atlas";
            this.skeletonUrl = "images/characters/defect/idle/skeleton.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Defect/ancient/";
            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Ancient";
            this.unlockMethod = PromotionUnlockMethod.methodId;
            this.playerClass = AbstractPlayer.PlayerClass.DEFECT.name();
        }
    }
}
