/*
 * Defines a Heartslayer skin for The Guardian. The nested data object uses the same Guardian
 * skeleton and atlas as the other Guardian skins, with its own resource directory. The constructor
 * adds a player effect and a custom unlock description on top of the achievement unlock method.
 */
package lorbeDex.modcompat.downfall.skins.guardian;

import guardian.patches.GuardianEnum;

import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.effects.HeartslayerPlayerEffect;

public class GuardianHeartslayerSkin extends PlayerAtlasSkin {
    public GuardianHeartslayerSkin() {
        super(new SkinData());

        setEffect(new HeartslayerPlayerEffect());
        // This text is supplied in addition to the achievement unlock method chosen in SkinData
        // and does not replace it.
        setUnlockDescription("This skin is a reward for beating HELL mode with The Guardian");
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "HEARTSLAYER";

        public SkinData() {
            this.atlasUrl="guardianResources/GuardianImages/char/skeleton.atlas";
            this.skeletonUrl="guardianResources/GuardianImages/char/skeleton.json";
            this.resourceDirectoryUrl="lorbeDexResources/images/ui/modcompat/charskins/downfall_theguardian/heartslayer/";
            this.id=ID;
            this.tracker= LorbeDexMod.getModID();
            this.name="Heartslayer";
            defaultAnimName="idle";
            invertedSkeletonScale = 2.5f;
            unlockMethod = AchievementUnlockMethod.methodId;

            playerClass= GuardianEnum.GUARDIAN.name();
        }
    }
}
