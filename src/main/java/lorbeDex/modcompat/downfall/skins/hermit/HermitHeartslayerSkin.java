/*
 * Defines a Heartslayer skin for the Hermit. The data object points at the Hermit atlas and
 * skeleton and a heartslayer resource directory. The constructor attaches a player effect and a
 * custom unlock description to the achievement unlock.
 */
package lorbeDex.modcompat.downfall.skins.hermit;

import hermit.characters.hermit_2;

import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.effects.HeartslayerPlayerEffect;

public class HermitHeartslayerSkin extends PlayerAtlasSkin {
    public HermitHeartslayerSkin() {
        super(new SkinData());

        setEffect(new HeartslayerPlayerEffect());
        setUnlockDescription("This skin is a reward for beating HELL mode with The Hermit");
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "HEARTSLAYER";

        public SkinData() {
            this.atlasUrl="hermitResources/images/char/hermit/Hermit.atlas";
            this.skeletonUrl="hermitResources/images/char/hermit/Hermit.json";
            this.resourceDirectoryUrl="lorbeDexResources/images/ui/modcompat/charskins/downfall_hermit/heartslayer/";
            this.id=ID;
            this.tracker= LorbeDexMod.getModID();
            this.name="Heartslayer";
            unlockMethod = AchievementUnlockMethod.methodId;

            // Uses the string name of the HERMIT constant, so this key stays tied to the enum
            // constant's declared name.
            playerClass= hermit_2.Enums.HERMIT.name();
        }
    }
}
