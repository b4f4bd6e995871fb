/*
 * Defines a Streamer skin for the Hexaghost, built on the Hexaghost-specific atlas skin types so
 * it also carries plasma, shadow and rotation settings. It uses this mod's promotion unlock method
 * and is placed in the streamer bundle looked up from the registry after the base constructor
 * runs.
 */
package lorbeDex.modcompat.downfall.skins.hexaghost;

import skindex.modcompat.downfall.skins.player.hexaghost.HexaghostAtlasSkin;
import skindex.modcompat.downfall.skins.player.hexaghost.HexaghostAtlasSkinData;
import skindex.registering.SkindexRegistry;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.StreamerBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

import theHexaghost.TheHexaghost;

public class HexaghostStreamerSkin extends HexaghostAtlasSkin {
    public HexaghostStreamerSkin() {
        super(new SkinData());

        bundles.add(SkindexRegistry.getBundleById(StreamerBundle.bundleId));
    }

    public static class SkinData extends HexaghostAtlasSkinData {
        /**
         * TWITCH matches the folder name used in every path below and is shared with the Guardian
         * and Hermit streamer skins.
         */
        public static String ID = "TWITCH";

        public SkinData() {
            this.atlasUrl="reskinContent/img/HexaghostMod/Hexago/animation/Hexaghost_original.atlas";
            this.skeletonUrl="reskinContent/img/HexaghostMod/Hexago/animation/Hexaghost_original.json";
            this.resourceDirectoryUrl="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/twitch/";
            this.id=ID;
            this.tracker= LorbeDexMod.getModID();
            this.name="Streamer";
            this.plasma1Url="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/twitch/plasma1.png";
            this.plasma2Url="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/twitch/plasma2.png";
            this.plasma3Url="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/twitch/plasma3.png";
            this.shadowUrl="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/twitch/shadow.png";
            this.standardRotationSpeed=20.0f;
            this.fastRotationSpeed=100.0f;
            // PromotionUnlockMethod comes from this mod, while the Free and Achievement methods
            // used by the other skins come from skindex.
            unlockMethod = PromotionUnlockMethod.methodId;

            playerClass= TheHexaghost.Enums.THE_SPIRIT.name();
        }
    }
}
