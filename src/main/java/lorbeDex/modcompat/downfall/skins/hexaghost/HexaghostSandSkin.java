/*
 * Defines a free-to-unlock Hexaghost skin named Sand Tomb, with id SAND, that only supplies data.
 * That data is the shared Hexaghost skeleton and atlas, the sand-folder plasma and shadow
 * textures, and the rotation speeds; the constructor adds no bundle, effect or unlock text.
 */
package lorbeDex.modcompat.downfall.skins.hexaghost;

import skindex.modcompat.downfall.skins.player.hexaghost.HexaghostAtlasSkin;
import skindex.modcompat.downfall.skins.player.hexaghost.HexaghostAtlasSkinData;
import skindex.unlockmethods.FreeUnlockMethod;

import lorbeDex.LorbeDexMod;

import theHexaghost.TheHexaghost;

public class HexaghostSandSkin extends HexaghostAtlasSkin {
    public HexaghostSandSkin() {
        super(new SkinData());
    }

    public static class SkinData extends HexaghostAtlasSkinData {
        public static String ID = "SAND";

        public SkinData() {
            this.atlasUrl="reskinContent/img/HexaghostMod/Hexago/animation/Hexaghost_original.atlas";
            this.skeletonUrl="reskinContent/img/HexaghostMod/Hexago/animation/Hexaghost_original.json";
            this.resourceDirectoryUrl="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/sand/";
            this.id=ID;
            this.tracker= LorbeDexMod.getModID();
            this.name="Sand Tomb";
            // There are three plasma layers plus a shadow, each a PNG under the sand folder given
            // as resourceDirectoryUrl.
            this.plasma1Url="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/sand/plasma1.png";
            this.plasma2Url="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/sand/plasma2.png";
            this.plasma3Url="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/sand/plasma3.png";
            this.shadowUrl="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/sand/shadow.png";
            // The standard speed of 20 and fast speed of 100 match the Ghost, Heartslayer and
            // Streamer Hexaghost skins.
            this.standardRotationSpeed=20.0f;
            this.fastRotationSpeed=100.0f;
            unlockMethod = FreeUnlockMethod.methodId;

            playerClass= TheHexaghost.Enums.THE_SPIRIT.name();
        }
    }
}
