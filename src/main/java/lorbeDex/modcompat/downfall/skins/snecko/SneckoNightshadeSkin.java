/*
 * Defines a free Snecko skin with no bundle or effect; everything it sets lives in SkinData: the
 * Snecko atlas and skeleton, a nightshade image directory and the free unlock method.
 */
package lorbeDex.modcompat.downfall.skins.snecko;

import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.FreeUnlockMethod;

import sneckomod.TheSnecko;

import lorbeDex.LorbeDexMod;

public class SneckoNightshadeSkin extends PlayerAtlasSkin {

    public SneckoNightshadeSkin() {
        super(new SkinData());
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "NIGHTSHADE";

        public SkinData() {
            atlasUrl = "sneckomodResources/images/char/skeleton.atlas";
            skeletonUrl = "sneckomodResources/images/char/skeleton.json";
            resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_snecko/nightshade/";

            id = ID;
            tracker = LorbeDexMod.getModID();
            name = "Nightshade";
            invertedSkeletonScale = 1.2f;
            unlockMethod = FreeUnlockMethod.methodId;
            // The player class is stored as the enum constant's name string, THE_SNECKO, not as
            // the enum value itself.
            playerClass = TheSnecko.Enums.THE_SNECKO.name();
        }
    }

}
