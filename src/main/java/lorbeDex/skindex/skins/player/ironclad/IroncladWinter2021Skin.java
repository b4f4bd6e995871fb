/*
 * Builds the Winter 2021 skin for the Ironclad on the atlas renderer, using the game's idle atlas
 * and skeleton with its own resource folder. The constructor builds the skin from a new SkinData,
 * then adds it to the bundle looked up by Winter2021Bundle.bundleId.
 */
package lorbeDex.skindex.skins.player.ironclad;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.Winter2021Bundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class IroncladWinter2021Skin extends PlayerAtlasSkin {
    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "WINTER2021";

        public SkinData() {
            super();
            this.atlasUrl = "images/characters/ironclad/idle/skeleton.atlas";
            this.skeletonUrl = "images/characters/ironclad/idle/skeleton.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Ironclad/winter2021/";

            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Winter 2021";

            // Uses this mod's own PromotionUnlockMethod id, while the Heartslayer and Reaper skins
            // use the library's AchievementUnlockMethod.
            this.unlockMethod = PromotionUnlockMethod.methodId;
            this.playerClass = AbstractPlayer.PlayerClass.IRONCLAD.name();
        }
    }

    public IroncladWinter2021Skin() {
        super(new SkinData());
        // Runs after super(), so the skin is already built from SkinData when it joins the bundle.
        this.bundles.add(SkindexRegistry.getBundleById(Winter2021Bundle.bundleId));
    }
}
