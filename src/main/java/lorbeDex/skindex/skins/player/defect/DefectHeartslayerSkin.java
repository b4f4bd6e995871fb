/*
 * Sets up the Heartslayer Defect skin, an atlas skin with a HeartslayerPlayerEffect attached and a
 * custom unlock description. It unlocks through the achievement method.
 */
package lorbeDex.skindex.skins.player.defect;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.effects.HeartslayerPlayerEffect;

public class DefectHeartslayerSkin extends PlayerAtlasSkin {
    public DefectHeartslayerSkin() {
        super(new SkinData());

        // This skin and the Snowman skin are the only ones in this package that add no bundle.
        // This one instead sets an effect and, below, the text shown for its unlock.
        setEffect(new HeartslayerPlayerEffect());

        setUnlockDescription("This skin is a reward for beating HELL mode with Defect");
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "HEARTSLAYER";

        public SkinData() {
            this.atlasUrl = "images/characters/defect/idle/skeleton.atlas";
            this.skeletonUrl = "images/characters/defect/idle/skeleton.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Defect/heartslayer/";
            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Heartslayer";
            this.unlockMethod = AchievementUnlockMethod.methodId;
            this.playerClass = AbstractPlayer.PlayerClass.DEFECT.name();
        }
    }
}
