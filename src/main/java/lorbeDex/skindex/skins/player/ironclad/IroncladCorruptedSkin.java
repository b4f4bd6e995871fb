/*
 * Builds the Corrupted skin on the atlas renderer. SkinData sets its paths, id, display name,
 * owning mod and a promotion unlock. The constructor builds the skin from that data, then adds it
 * to the bundle looked up by PatreonBundle.bundleId in SkindexRegistry.
 */
package lorbeDex.skindex.skins.player.ironclad;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.PatreonBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class IroncladCorruptedSkin extends PlayerAtlasSkin {
    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "CORRUPTED";

        public SkinData() {
            super();
            // Every atlas skin in this package uses these same two game Ironclad idle files, so
            // resourceDirectoryUrl is the only path that sets this skin apart.
            this.atlasUrl = "images/characters/ironclad/idle/skeleton.atlas";
            this.skeletonUrl = "images/characters/ironclad/idle/skeleton.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Ironclad/corrupted/";

            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Corrupted";

            this.unlockMethod = PromotionUnlockMethod.methodId;
            this.playerClass = AbstractPlayer.PlayerClass.IRONCLAD.name();
        }
    }

    public IroncladCorruptedSkin() {
        super(new SkinData());
        this.bundles.add(SkindexRegistry.getBundleById(PatreonBundle.bundleId));
    }
}
