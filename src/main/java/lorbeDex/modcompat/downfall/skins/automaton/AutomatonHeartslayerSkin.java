/*
 * An Automaton skin named Heartslayer, unlocked by achievement, that reuses the bronze atlas and
 * skeleton. It also attaches a player effect and an unlock text shown to the player.
 */
package lorbeDex.modcompat.downfall.skins.automaton;

import automaton.AutomatonChar;

import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.effects.HeartslayerPlayerEffect;

public class AutomatonHeartslayerSkin extends PlayerAtlasSkin {
    public AutomatonHeartslayerSkin(){
        super(new SkinData());

        // Attaches HeartslayerPlayerEffect, which no other Automaton skin in this package uses.
        this.setEffect(new HeartslayerPlayerEffect());
        // States the unlock condition, clearing the HELL mode with The Automaton, as text for the
        // player.
        this.setUnlockDescription("This skin is a reward for beating HELL mode with The Automaton");
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "HEARTSLAYER";

        public SkinData(){
            super();

            this.atlasUrl = "bronzeResources/images/char/mainChar/bronze.atlas";
            this.skeletonUrl = "bronzeResources/images/char/mainChar/bronze.json";
            // Textures for this skin live in its own directory, while the atlas and skeleton come
            // from Downfall.
            this.resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_automaton/heartslayer/";

            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Heartslayer";

            this.invertedSkeletonScale = 1.2f;
            this.defaultAnimName = "idle";
            // Uses the achievement unlock method, as the Ghost skin does.
            this.unlockMethod = AchievementUnlockMethod.methodId;

            // Binds the skin to the Automaton through the enum constant's name.
            this.playerClass = AutomatonChar.Enums.THE_AUTOMATON.name();
        }
    }
}
