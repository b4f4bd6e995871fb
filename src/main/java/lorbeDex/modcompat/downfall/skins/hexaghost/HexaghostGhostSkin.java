/*
 * Defines a Ghost skin for the Hexaghost using skindex's Hexaghost-specific atlas skin types,
 * which carry plasma, shadow and rotation settings beyond the usual atlas data. The skeleton and
 * atlas come from a reskinContent path, and the textures come from this skin's own folder. The
 * constructor joins the ghost bundle after the base constructor has run.
 */
package lorbeDex.modcompat.downfall.skins.hexaghost;

import skindex.modcompat.downfall.skins.player.hexaghost.HexaghostAtlasSkin;
import skindex.modcompat.downfall.skins.player.hexaghost.HexaghostAtlasSkinData;
import skindex.registering.SkindexRegistry;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.GhostBundle;

import theHexaghost.TheHexaghost;

public class HexaghostGhostSkin extends HexaghostAtlasSkin {
    public HexaghostGhostSkin() {
        super(new SkinData());

        bundles.add(SkindexRegistry.getBundleById(GhostBundle.bundleId));
    }

    public static class SkinData extends HexaghostAtlasSkinData {
        public static String ID = "GHOST";

        public SkinData() {
            this.atlasUrl="reskinContent/img/HexaghostMod/Hexago/animation/Hexaghost_original.atlas";
            this.skeletonUrl="reskinContent/img/HexaghostMod/Hexago/animation/Hexaghost_original.json";
            this.resourceDirectoryUrl="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/ghost/";
            this.id=ID;
            this.tracker= LorbeDexMod.getModID();
            this.name="Ghost";
            // Each plasma image and the shadow sit inside the folder named in
            // resourceDirectoryUrl, so renaming that folder means updating all five paths.
            this.plasma1Url="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/ghost/plasma1.png";
            this.plasma2Url="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/ghost/plasma2.png";
            this.plasma3Url="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/ghost/plasma3.png";
            this.shadowUrl="lorbeDexResources/images/ui/modcompat/charskins/downfall_hexaghost/ghost/shadow.png";
            // The fast speed is five times the standard one (100 / 20), while the Sunshine skin
            // uses 10 and 20, a ratio of two.
            this.standardRotationSpeed=20.0f;
            this.fastRotationSpeed=100.0f;
            unlockMethod = AchievementUnlockMethod.methodId;

            playerClass= TheHexaghost.Enums.THE_SPIRIT.name();
        }
    }
}
