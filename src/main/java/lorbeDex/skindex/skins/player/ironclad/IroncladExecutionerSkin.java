/*
 * Builds the Executioner skin for the Ironclad on the atlas renderer, using the game's idle atlas
 * and skeleton with its own resource folder. The constructor builds the skin from a new SkinData,
 * then joins it to the bundle found by PatreonBundle.bundleId.
 */
package lorbeDex.skindex.skins.player.ironclad;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.PatreonBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class IroncladExecutionerSkin extends PlayerAtlasSkin {
    public static class SkinData extends PlayerAtlasSkinData {
        /**
         * Public and static, so other classes can name this skin by SkinData.ID without building
         * one, as IroncladPixelSkin does for its card skin.
         */
        public static String ID = "EXECUTIONER";

        public SkinData() {
            super();
            this.atlasUrl = "images/characters/ironclad/idle/skeleton.atlas";
            this.skeletonUrl = "images/characters/ironclad/idle/skeleton.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Ironclad/executioner/";

            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Executioner";

            // Stores the enum constant's name, the string "IRONCLAD", rather than the enum value
            // itself.
            this.unlockMethod = PromotionUnlockMethod.methodId;
            this.playerClass = AbstractPlayer.PlayerClass.IRONCLAD.name();
        }
    }

    public IroncladExecutionerSkin() {
        super(new SkinData());
        this.bundles.add(SkindexRegistry.getBundleById(PatreonBundle.bundleId));
    }
}
