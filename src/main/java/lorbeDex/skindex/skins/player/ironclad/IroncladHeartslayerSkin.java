/*
 * Builds an atlas-rendered Ironclad skin that is unlocked by the library's achievement method
 * rather than a promotion, and is added to no bundle. SkinData reuses the game's Ironclad idle
 * atlas and skeleton with this skin's own resource folder. After super has built the skin from
 * that data, the constructor attaches a HeartslayerPlayerEffect and sets the unlock description
 * text.
 */
package lorbeDex.skindex.skins.player.ironclad;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.effects.HeartslayerPlayerEffect;

public class IroncladHeartslayerSkin extends PlayerAtlasSkin {
    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "HEARTSLAYER";

        public SkinData() {
            super();

            this.atlasUrl = "images/characters/ironclad/idle/skeleton.atlas";
            this.skeletonUrl = "images/characters/ironclad/idle/skeleton.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Ironclad/heartslayer/";

            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Heartslayer";

            this.unlockMethod = AchievementUnlockMethod.methodId;
            this.playerClass = AbstractPlayer.PlayerClass.IRONCLAD.name();
        }
    }

    public IroncladHeartslayerSkin() {
        super(new SkinData());
        // A new effect is created for each skin object, so no two skin objects hold the same
        // effect instance.
        this.setEffect(new HeartslayerPlayerEffect());
        this.setUnlockDescription("This skin is a reward for beating HELL mode with Ironclad");
    }
}
