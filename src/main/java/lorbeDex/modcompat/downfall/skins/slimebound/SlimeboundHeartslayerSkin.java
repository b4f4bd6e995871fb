/*
 * Defines the Heartslayer skin for Slimebound, with the same Slimebound atlas and skeleton as the
 * other Slimebound skins, an achievement unlock, a player effect attached at construction and a
 * fixed unlock description.
 */
package lorbeDex.modcompat.downfall.skins.slimebound;

import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import slimebound.patches.SlimeboundEnum;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.effects.HeartslayerPlayerEffect;

public class SlimeboundHeartslayerSkin extends PlayerAtlasSkin {

    public SlimeboundHeartslayerSkin() {
        super(new SkinData());
        this.setEffect(new HeartslayerPlayerEffect());
        // Only the displayed text is set here; the unlock method id itself is chosen in SkinData
        // below.
        setUnlockDescription("This skin is a reward for beating HELL mode with Slimebound");
    }

    public static class SkinData extends PlayerAtlasSkinData {
        /**
         * The same ID string is used by the Snecko Heartslayer skin; the two differ only by
         * playerClass.
         */
        public static String ID = "HEARTSLAYER";

        public SkinData() {
            atlasUrl = "slimeboundResources/SlimeboundImages/char/skeleton.atlas";
            skeletonUrl = "slimeboundResources/SlimeboundImages/char/skeleton.json";
            resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_slime/heartslayer/";

            id = ID;
            tracker = LorbeDexMod.getModID();
            name = "Heartslayer";
            invertedSkeletonScale = 1.2f;
            defaultAnimName = "idle";
            unlockMethod = AchievementUnlockMethod.methodId;
            playerClass = SlimeboundEnum.SLIMEBOUND.name();
        }
    }
}
