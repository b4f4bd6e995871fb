/*
 * Defines a Heartslayer skin for the Hexaghost. The data object sets the shared Hexaghost skeleton
 * and atlas, the heartslayer plasma and shadow textures, and the rotation speeds. The constructor
 * adds a player effect and a custom unlock description on top of the achievement unlock method.
 */
package lorbeDex.modcompat.downfall.skins.hexaghost;

import skindex.modcompat.downfall.skins.player.hexaghost.HexaghostAtlasSkin;
import skindex.modcompat.downfall.skins.player.hexaghost.HexaghostAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.effects.HeartslayerPlayerEffect;

import theHexaghost.TheHexaghost;

public class HexaghostHeartslayerSkin extends HexaghostAtlasSkin {
    public HexaghostHeartslayerSkin() {
        super(new SkinData());

        // This is called after super, as Java requires, so the effect is set on a skin whose base
        // data is already in place.
        setEffect(new HeartslayerPlayerEffect());
        setUnlockDescription("This skin is a reward for beating HELL mode with Hexaghost");
    }

    public static class SkinData extends HexaghostAtlasSkinData {
        public static String ID = "HEARTSLAYER";

        public SkinData() {
            this.atlasUrl="reskinContent/img/HexaghostMod/Hexago/animation/Hexaghost_original.atlas";
            this.skeletonUrl="reskinContent/img/HexaghostMod/Hexago/animation/Hexaghost_original.json";
            this.resourceDirectoryUrl="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/heartslayer/";
            this.id=ID;
            this.tracker= LorbeDexMod.getModID();
            this.name="Heartslayer";
            // All four texture paths live under the heartslayer folder named in
            // resourceDirectoryUrl.
            this.plasma1Url="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/heartslayer/plasma1.png";
            this.plasma2Url="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/heartslayer/plasma2.png";
            this.plasma3Url="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/heartslayer/plasma3.png";
            this.shadowUrl="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/heartslayer/shadow.png";
            // These are the same 20 and 100 rotation speeds used by the Ghost, Sand and Streamer
            // Hexaghost skins.
            this.standardRotationSpeed=20.0f;
            this.fastRotationSpeed=100.0f;
            unlockMethod = AchievementUnlockMethod.methodId;

            playerClass= TheHexaghost.Enums.THE_SPIRIT.name();
        }
    }
}
