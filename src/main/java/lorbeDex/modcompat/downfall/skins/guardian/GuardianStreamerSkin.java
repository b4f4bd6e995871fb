/*
 * Defines a Streamer skin for The Guardian that uses this mod's promotion unlock method. It is
 * added to the streamer bundle from the registry after the base constructor has stored its data.
 */
package lorbeDex.modcompat.downfall.skins.guardian;

import guardian.patches.GuardianEnum;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.StreamerBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class GuardianStreamerSkin extends PlayerAtlasSkin {
    public GuardianStreamerSkin() {
        super(new SkinData());

        bundles.add(SkindexRegistry.getBundleById(StreamerBundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData {
        /**
         * The id is TWITCH, matching the resource folder name, while the display name is Streamer.
         * The Hermit and Hexaghost streamer skins reuse the same id, so the id alone does not
         * identify this skin.
         */
        public static String ID = "TWITCH";

        public SkinData() {
            this.atlasUrl="guardianResources/GuardianImages/char/skeleton.atlas";
            this.skeletonUrl="guardianResources/GuardianImages/char/skeleton.json";
            this.resourceDirectoryUrl="lorbeDexResources/images/ui/modcompat/charskins/downfall_theguardian/twitch/";
            this.id=ID;
            this.tracker= LorbeDexMod.getModID();
            this.name="Streamer";
            this.defaultAnimName="idle";
            invertedSkeletonScale = 2.5f;
            unlockMethod = PromotionUnlockMethod.methodId;

            playerClass= GuardianEnum.GUARDIAN.name();
        }
    }
}
