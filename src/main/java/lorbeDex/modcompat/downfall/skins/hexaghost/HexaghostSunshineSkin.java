/*
 * Defines a free-to-unlock Sunshine skin for the Hexaghost that only supplies data. That data is
 * the shared Hexaghost skeleton and atlas, the sunshine-folder plasma and shadow textures, and
 * rotation speeds lower than those of the other Hexaghost skins here.
 */
package lorbeDex.modcompat.downfall.skins.hexaghost;

import skindex.modcompat.downfall.skins.player.hexaghost.HexaghostAtlasSkin;
import skindex.modcompat.downfall.skins.player.hexaghost.HexaghostAtlasSkinData;
import skindex.unlockmethods.FreeUnlockMethod;

import lorbeDex.LorbeDexMod;

import theHexaghost.TheHexaghost;

public class HexaghostSunshineSkin extends HexaghostAtlasSkin {
    public HexaghostSunshineSkin() {
        super(new SkinData());
    }

    public static class SkinData extends HexaghostAtlasSkinData {
        public static String ID = "SUNSHINE";

        public SkinData() {
            this.atlasUrl="reskinContent/img/HexaghostMod/Hexago/animation/Hexaghost_original.atlas";
            this.skeletonUrl="reskinContent/img/HexaghostMod/Hexago/animation/Hexaghost_original.json";
            this.resourceDirectoryUrl="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/sunshine/";
            this.id=ID;
            this.tracker= LorbeDexMod.getModID();
            this.name="Sunshine";
            // Each texture path repeats the sunshine folder from resourceDirectoryUrl.
            this.plasma1Url="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/sunshine/plasma1.png";
            this.plasma2Url="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/sunshine/plasma2.png";
            this.plasma3Url="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/sunshine/plasma3.png";
            this.shadowUrl="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/sunshine/shadow.png";
            // Both speeds are below the 20 and 100 used by the other Hexaghost skins, and the fast
            // speed is only double the standard (20 / 10) instead of five times.
            this.standardRotationSpeed=10.0f;
            this.fastRotationSpeed=20.0f;
            unlockMethod = FreeUnlockMethod.methodId;

            playerClass= TheHexaghost.Enums.THE_SPIRIT.name();
        }
    }
}
