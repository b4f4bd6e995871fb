/*
 * Defines the Slimebound streamer skin, which shares the Slimebound atlas and skeleton, is
 * unlocked by the promotion unlock method and is added to the streamer bundle when constructed.
 */
package lorbeDex.modcompat.downfall.skins.slimebound;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;

import slimebound.patches.SlimeboundEnum;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.StreamerBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class SlimeboundStreamerSkin extends PlayerAtlasSkin {

    public SlimeboundStreamerSkin() {
        super(new SkinData());
        // The bundle is fetched from the registry by id each time one of these skins is built.
        this.bundles.add(SkindexRegistry.getBundleById(StreamerBundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData {
        /**
         * The stored id is TWITCH, matching the twitch image directory, while the displayed name
         * is Streamer, so a lookup by id must use TWITCH.
         */
        public static String ID = "TWITCH";

        public SkinData() {
            atlasUrl = "slimeboundResources/SlimeboundImages/char/skeleton.atlas";
            skeletonUrl = "slimeboundResources/SlimeboundImages/char/skeleton.json";
            resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_slime/twitch/";

            id = ID;
            tracker = LorbeDexMod.getModID();
            name = "Streamer";
            invertedSkeletonScale = 1.2f;
            defaultAnimName = "idle";
            unlockMethod = PromotionUnlockMethod.methodId;
            playerClass = SlimeboundEnum.SLIMEBOUND.name();
        }
    }
}
