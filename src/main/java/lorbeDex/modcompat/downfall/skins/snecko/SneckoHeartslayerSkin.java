/*
 * Defines the Snecko Heartslayer skin, which uses the Snecko atlas and skeleton, an achievement
 * unlock, a Heartslayer player effect set at construction and an unlock description naming HELL
 * mode with Snecko.
 */
package lorbeDex.modcompat.downfall.skins.snecko;

import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import sneckomod.TheSnecko;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.effects.HeartslayerPlayerEffect;

public class SneckoHeartslayerSkin extends PlayerAtlasSkin {

    public SneckoHeartslayerSkin() {
        super(new SkinData());
        // A new effect instance is created per constructed skin, so skin objects never share one
        // effect.
        this.setEffect(new HeartslayerPlayerEffect());
        this.setUnlockDescription("This skin is a reward for beating HELL mode with Snecko");
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "HEARTSLAYER";

        public SkinData() {
            atlasUrl = "sneckomodResources/images/char/skeleton.atlas";
            skeletonUrl = "sneckomodResources/images/char/skeleton.json";
            resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_snecko/heartslayer/";

            id = ID;
            tracker = LorbeDexMod.getModID();
            name = "Heartslayer";
            invertedSkeletonScale = 1.2f;
            // The unlock comes from the achievement method; the description set in the constructor
            // is text only.
            unlockMethod = AchievementUnlockMethod.methodId;
            playerClass = TheSnecko.Enums.THE_SNECKO.name();
        }
    }

}
