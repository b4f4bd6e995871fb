/*
 * An Automaton skin named Ghost, unlocked by achievement, that reuses the bronze atlas and
 * skeleton with its own textures. It is added to the Ghost bundle when built.
 */
package lorbeDex.modcompat.downfall.skins.automaton;

import automaton.AutomatonChar;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.GhostBundle;

public class AutomatonGhostSkin extends PlayerAtlasSkin {
    public AutomatonGhostSkin(){
        super(new SkinData());

        // The bundle is looked up by id in SkindexRegistry at construction, so the bundle's
        // registration has to come before this skin is built for the lookup to find it.
        this.bundles.add(SkindexRegistry.getBundleById(GhostBundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "GHOST";

        public SkinData(){
            super();

            this.atlasUrl = "bronzeResources/images/char/mainChar/bronze.atlas";
            this.skeletonUrl = "bronzeResources/images/char/mainChar/bronze.json";
            // Only this texture directory differs from the other Automaton skins in this package.
            this.resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_automaton/ghost/";

            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Ghost";

            this.invertedSkeletonScale = 1.2f;
            this.defaultAnimName = "idle";

            // Unlocked through the achievement unlock method rather than being free.
            this.unlockMethod = AchievementUnlockMethod.methodId;

            // Bound to the Automaton through the enum constant's name.
            this.playerClass = AutomatonChar.Enums.THE_AUTOMATON.name();
        }
    }
}
