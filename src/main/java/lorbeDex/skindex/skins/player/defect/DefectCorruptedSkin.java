/*
 * Sets up the Corrupted Defect skin on the shared Defect skeleton. It is unlocked through the
 * promotion method and placed in one bundle, looked up by id after the superclass has been given
 * its SkinData.
 */
package lorbeDex.skindex.skins.player.defect;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.PatreonBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class DefectCorruptedSkin extends PlayerAtlasSkin {
    public DefectCorruptedSkin() {
        super(new DefectCorruptedSkin.SkinData());

        bundles.add(SkindexRegistry.getBundleById(PatreonBundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "CORRUPTED";

        public SkinData() {
            this.atlasUrl = "images/characters/defect/idle/skeleton.atlas";
            this.skeletonUrl = "images/characters/defect/idle/skeleton.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Defect/corrupted/";
            this.id = ID;
            // tracker holds the mod id from LorbeDexMod.getModID(). playerClass below stores the
            // enum's name as the string "DEFECT" rather than the enum value itself.
            this.tracker = LorbeDexMod.getModID();
            this.name = "Corrupted";
            this.unlockMethod = PromotionUnlockMethod.methodId;
            this.playerClass = AbstractPlayer.PlayerClass.DEFECT.name();
        }
    }
}
