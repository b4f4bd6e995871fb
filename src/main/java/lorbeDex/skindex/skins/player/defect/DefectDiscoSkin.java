/*
 * Builds the Disco Defect skin, an atlas skin that also names a matching skin for each of the four
 * orb types. SkinData fills in paths, id and display name, plus one orbSkins entry per orb with
 * the id taken from the disco orb skin classes. The constructor then adds one bundle from the
 * registry.
 */
package lorbeDex.skindex.skins.player.defect;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.PatreonBundle;
import lorbeDex.skindex.skins.orb.disco.DarkOrbDiscoSkin;
import lorbeDex.skindex.skins.orb.disco.FrostOrbDiscoSkin;
import lorbeDex.skindex.skins.orb.disco.LightningOrbDiscoSkin;
import lorbeDex.skindex.skins.orb.disco.PlasmaOrbDiscoSkin;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class DefectDiscoSkin extends PlayerAtlasSkin {
    public DefectDiscoSkin() {
        super(new SkinData());

        bundles.add(SkindexRegistry.getBundleById(PatreonBundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "DISCO";

        public SkinData() {
            this.atlasUrl = "images/characters/defect/idle/skeleton.atlas";
            this.skeletonUrl = "images/characters/defect/idle/skeleton.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Defect/disco/";
            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "0110";
            // Each put pairs an orb name string with that orb skin's skinID. The names are plain
            // strings, so a typo here is not caught at compile time, and all four must be spelled
            // the same way as in the Pixel and Snowman skins.
            this.orbSkins.put("Lightning", LightningOrbDiscoSkin.SkinData.skinID);
            this.orbSkins.put("Frost", FrostOrbDiscoSkin.SkinData.skinID);
            this.orbSkins.put("Dark", DarkOrbDiscoSkin.SkinData.skinID);
            this.orbSkins.put("Plasma", PlasmaOrbDiscoSkin.SkinData.skinID);
            this.unlockMethod = PromotionUnlockMethod.methodId;
            this.playerClass = AbstractPlayer.PlayerClass.DEFECT.name();
        }
    }
}
