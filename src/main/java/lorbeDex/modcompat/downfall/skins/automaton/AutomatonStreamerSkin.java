/*
 * An Automaton skin whose display name is Streamer. It reuses the bronze atlas and skeleton, is
 * unlocked through this mod's promotion unlock method, and is added to the Streamer bundle.
 */
package lorbeDex.modcompat.downfall.skins.automaton;

import automaton.AutomatonChar;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.StreamerBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class AutomatonStreamerSkin extends PlayerAtlasSkin {
    public AutomatonStreamerSkin(){
        super(new SkinData());

        // Bundle membership is resolved by id at construction, so StreamerBundle must already be
        // registered for the lookup to find it.
        this.bundles.add(SkindexRegistry.getBundleById(StreamerBundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData {
        /**
         * The id differs from the display name, so anything that looks the skin up by id must use
         * this value.
         */
        public static String ID = "TWITCH";

        public SkinData(){
            super();

            this.atlasUrl = "bronzeResources/images/char/mainChar/bronze.atlas";
            this.skeletonUrl = "bronzeResources/images/char/mainChar/bronze.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_automaton/twitch/";

            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Streamer";

            this.invertedSkeletonScale = 1.2f;
            this.defaultAnimName = "idle";

            // Unlocked through the promotion unlock method from this mod, not a Skindex built-in.
            this.unlockMethod = PromotionUnlockMethod.methodId;

            // Bound to the Automaton through the enum constant's name.
            this.playerClass = AutomatonChar.Enums.THE_AUTOMATON.name();
        }
    }
}
