/*
 * Defines a Nerf skin for the Hermit that is free to unlock and carries only data; its constructor
 * adds no bundle, effect or unlock text.
 */
package lorbeDex.modcompat.downfall.skins.hermit;

import hermit.characters.hermit_2;

import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.FreeUnlockMethod;

import lorbeDex.LorbeDexMod;

public class HermitNerfSkin extends PlayerAtlasSkin {
    public HermitNerfSkin() {
        super(new SkinData());
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "NERF";

        public SkinData() {
            // Uses the same Hermit atlas and skeleton as the other Hermit skins; only the resource
            // directory, id, name and unlock method differ.
            this.atlasUrl="hermitResources/images/char/hermit/Hermit.atlas";
            this.skeletonUrl="hermitResources/images/char/hermit/Hermit.json";
            this.resourceDirectoryUrl="lorbeDexResources/images/ui/modcompat/charskins/downfall_hermit/nerf/";
            this.id=ID;
            this.tracker= LorbeDexMod.getModID();
            this.name="Nerf";
            unlockMethod = FreeUnlockMethod.methodId;

            playerClass= hermit_2.Enums.HERMIT.name();
        }
    }
}
