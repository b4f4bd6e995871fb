/*
 * Defines a free Slimebound skin with no bundle or effect, built only from its SkinData: the
 * Slimebound atlas and skeleton, a LorbeDex image directory, the idle animation and the free
 * unlock method.
 */
package lorbeDex.modcompat.downfall.skins.slimebound;

import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.FreeUnlockMethod;

import slimebound.patches.SlimeboundEnum;

import lorbeDex.LorbeDexMod;

public class SlimeboundPartySkin extends PlayerAtlasSkin {

    public SlimeboundPartySkin() {
        super(new SkinData());
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "PARTY";

        public SkinData() {
            atlasUrl = "slimeboundResources/SlimeboundImages/char/skeleton.atlas";
            skeletonUrl = "slimeboundResources/SlimeboundImages/char/skeleton.json";
            resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_slime/party/";

            id = ID;
            tracker = LorbeDexMod.getModID();
            name = "Party";
            invertedSkeletonScale = 1.2f;
            defaultAnimName = "idle";
            // Of the Slimebound skins here, this is the only one using the free unlock method
            // instead of an achievement or promotion.
            unlockMethod = FreeUnlockMethod.methodId;
            playerClass = SlimeboundEnum.SLIMEBOUND.name();
        }
    }

}
