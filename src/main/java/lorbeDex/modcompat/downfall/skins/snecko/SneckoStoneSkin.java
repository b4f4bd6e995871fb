/*
 * Defines a free Snecko skin with no bundle or effect, built from the Snecko atlas and skeleton, a
 * stone image directory under the LorbeDex resources and the free unlock method.
 */
package lorbeDex.modcompat.downfall.skins.snecko;

import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.FreeUnlockMethod;

import sneckomod.TheSnecko;

import lorbeDex.LorbeDexMod;

public class SneckoStoneSkin extends PlayerAtlasSkin {

    public SneckoStoneSkin() {
        super(new SkinData());
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "STONE";

        public SkinData() {
            atlasUrl = "sneckomodResources/images/char/skeleton.atlas";
            skeletonUrl = "sneckomodResources/images/char/skeleton.json";
            resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_snecko/stone/";

            id = ID;
            // Tracker is the LorbeDex mod id, the same value that every skin in these files
            // records.
            tracker = LorbeDexMod.getModID();
            name = "Stone";
            invertedSkeletonScale = 1.2f;
            unlockMethod = FreeUnlockMethod.methodId;
            playerClass = TheSnecko.Enums.THE_SNECKO.name();
        }
    }

}
