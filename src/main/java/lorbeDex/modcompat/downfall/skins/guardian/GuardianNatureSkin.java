/*
 * Defines a free-to-unlock Guardian skin named Guardian of the Forest, built from the Guardian
 * skeleton and atlas plus its own resource directory. Unlike the other Guardian skins here, its
 * constructor adds no bundle, effect or unlock text.
 */
package lorbeDex.modcompat.downfall.skins.guardian;

import guardian.patches.GuardianEnum;

import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.FreeUnlockMethod;

import lorbeDex.LorbeDexMod;

public class GuardianNatureSkin extends PlayerAtlasSkin {
    public GuardianNatureSkin() {
        super(new SkinData());
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "NATURE";

        public SkinData() {
            this.atlasUrl="guardianResources/GuardianImages/char/skeleton.atlas";
            this.skeletonUrl="guardianResources/GuardianImages/char/skeleton.json";
            this.resourceDirectoryUrl="lorbeDexResources/images/ui/modcompat/charskins/downfall_theguardian/nature/";
            this.id=ID;
            this.tracker= LorbeDexMod.getModID();
            this.name="Guardian of the Forest";
            defaultAnimName="idle";
            invertedSkeletonScale = 2.5f;
            // Uses FreeUnlockMethod, where the sibling Guardian skins use the achievement or
            // promotion methods.
            unlockMethod = FreeUnlockMethod.methodId;

            playerClass= GuardianEnum.GUARDIAN.name();
        }
    }
}
