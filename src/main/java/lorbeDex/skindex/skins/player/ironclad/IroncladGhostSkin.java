package lorbeDex.skindex.skins.player.ironclad;

import com.badlogic.gdx.graphics.Color;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.GhostBundle;

/**
 * Achievement-unlocked skin that is tinted and also placed in the Ghost bundle.
 */
public class IroncladGhostSkin extends PlayerAtlasSkin {
    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "GHOST";

        public SkinData() {
            super();
            this.atlasUrl = "images/characters/ironclad/idle/skeleton.atlas";
            this.skeletonUrl = "images/characters/ironclad/idle/skeleton.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Ironclad/ghost/";

            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Ghost";

            this.unlockMethod = AchievementUnlockMethod.methodId;
            this.playerClass = AbstractPlayer.PlayerClass.IRONCLAD.name();
        }
    }

    public IroncladGhostSkin() {
        super(new SkinData());
        // libGDX reads six hex digits as RRGGBB with alpha fixed at 1, so no '#' or alpha pair is
        // needed.
        // The tint is set after super() has built the skin from SkinData.
        this.setRenderColor(Color.valueOf("5D757A"));
        // Unlike Heartslayer and Reaper, this achievement skin still joins a bundle.
        this.bundles.add(SkindexRegistry.getBundleById(GhostBundle.bundleId));
    }
}
