/*
 * Defines the Ghost Defect skin, which tints the shared Defect atlas skin with a fixed render
 * color. It unlocks through the achievement method and belongs to the ghost bundle.
 */
package lorbeDex.skindex.skins.player.defect;

import com.badlogic.gdx.graphics.Color;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.GhostBundle;

public class DefectGhostSkin extends PlayerAtlasSkin {
    public DefectGhostSkin() {
        super(new SkinData());

        // Color.valueOf parses the hex string into a new libGDX Color, so the tint is its own
        // object and not a shared constant.
        setRenderColor(Color.valueOf("5D757A"));

        bundles.add(SkindexRegistry.getBundleById(GhostBundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "GHOST";

        public SkinData() {
            this.atlasUrl = "images/characters/defect/idle/skeleton.atlas";
            this.skeletonUrl = "images/characters/defect/idle/skeleton.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Defect/ghost/";
            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Ghost";
            // The unlock is by achievement, yet the constructor still places this skin in a
            // bundle.
            this.unlockMethod = AchievementUnlockMethod.methodId;
            this.playerClass = AbstractPlayer.PlayerClass.DEFECT.name();
        }
    }
}
