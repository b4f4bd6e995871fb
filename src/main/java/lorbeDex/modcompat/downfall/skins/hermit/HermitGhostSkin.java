/*
 * Defines a Ghost skin for the Hermit player class. It uses the Hermit mod's atlas and skeleton
 * and joins the ghost bundle after the base constructor runs.
 */
package lorbeDex.modcompat.downfall.skins.hermit;

import hermit.characters.hermit_2;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.GhostBundle;

public class HermitGhostSkin extends PlayerAtlasSkin {
    public HermitGhostSkin() {
        super(new SkinData());

        bundles.add(SkindexRegistry.getBundleById(GhostBundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "GHOST";

        /**
         * Unlike the Guardian skins, this sets no default animation name or inverted skeleton
         * scale, so both keep whatever the base data class gives them.
         */
        public SkinData() {
            this.atlasUrl="hermitResources/images/char/hermit/Hermit.atlas";
            this.skeletonUrl="hermitResources/images/char/hermit/Hermit.json";
            this.resourceDirectoryUrl="lorbeDexResources/images/ui/modcompat/charskins/downfall_hermit/ghost/";
            this.id=ID;
            this.tracker= LorbeDexMod.getModID();
            this.name="Ghost";
            unlockMethod = AchievementUnlockMethod.methodId;

            playerClass= hermit_2.Enums.HERMIT.name();
        }
    }
}
