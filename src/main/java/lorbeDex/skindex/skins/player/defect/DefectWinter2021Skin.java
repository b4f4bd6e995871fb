/*
 * Describes a seasonal winter Defect skin that shares the atlas and skeleton with the other Defect
 * atlas skins here. It draws textures from its own folder, uses the promotion unlock and joins the
 * winter bundle taken from the registry.
 */
package lorbeDex.skindex.skins.player.defect;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.Winter2021Bundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class DefectWinter2021Skin extends PlayerAtlasSkin {
    public DefectWinter2021Skin() {
        super(new SkinData());

        // getBundleById receives the bundle class's static id, so the skin is grouped under
        // whatever that id holds when this constructor runs.
        bundles.add(SkindexRegistry.getBundleById(Winter2021Bundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "WINTER2021";

        public SkinData() {
            this.atlasUrl = "images/characters/defect/idle/skeleton.atlas";
            this.skeletonUrl = "images/characters/defect/idle/skeleton.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Defect/winter2021/";
            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Winter 2021";
            this.unlockMethod = PromotionUnlockMethod.methodId;
            this.playerClass = AbstractPlayer.PlayerClass.DEFECT.name();
        }
    }
}
