/*
 * A free Automaton skin named Cosmos that reuses the character's bronze atlas and skeleton, with
 * textures taken from its own resource directory.
 */
package lorbeDex.modcompat.downfall.skins.automaton;

import automaton.AutomatonChar;

import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.FreeUnlockMethod;

import lorbeDex.LorbeDexMod;

public class AutomatonCosmosSkin extends PlayerAtlasSkin {
    public AutomatonCosmosSkin(){
        super(new AutomatonCosmosSkin.SkinData());
    }

    public static class SkinData extends PlayerAtlasSkinData {
        /**
         * Skin id, tracked under this mod's id through the tracker field.
         */
        public static String ID = "COSMOS";

        public SkinData(){
            super();

            this.atlasUrl = "bronzeResources/images/char/mainChar/bronze.atlas";
            this.skeletonUrl = "bronzeResources/images/char/mainChar/bronze.json";
            // Skin textures are looked up in this directory, while the atlas and skeleton above
            // are Downfall's own Automaton files.
            this.resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_automaton/cosmos/";

            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Cosmos";

            this.invertedSkeletonScale = 1.2f;
            this.defaultAnimName = "idle";

            // Free unlock, so the skin needs no condition to use.
            this.unlockMethod = FreeUnlockMethod.methodId;

            // Ties the skin to the Automaton by the enum constant's name.
            this.playerClass = AutomatonChar.Enums.THE_AUTOMATON.name();
        }
    }
}
