/*
 * Defines the Duelist's Heartslayer skin as a Spriter skin. Its SkinData gives the animation file,
 * id, name, achievement unlock, owning class and tracking mod. The constructor then places the
 * skin in the Streamer bundle and sets the text that tells how to unlock it.
 */
package lorbeDex.modcompat.duelistmod.skins;

import duelistmod.patches.TheDuelistEnum;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSpriterSkin;
import skindex.skins.player.PlayerSpriterSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.StreamerBundle;

public class DuelistHeartslayerSkin extends PlayerSpriterSkin {

    public DuelistHeartslayerSkin() {
        super(new SkinData());

        this.bundles.add(SkindexRegistry.getBundleById(StreamerBundle.bundleId));

        this.setUnlockDescription("This skin is a reward for beating HELL mode with the Duelist");
    }

    public static class SkinData extends PlayerSpriterSkinData {
        public static String ID = "HEARTSLAYER";

        public SkinData() {
            scmlUrl = "lorbeDexResources/images/ui/modcompat/charskins/duelist/heartslayer/YugiB.scml";
            id = ID;
            name = "Heartslayer";
            unlockMethod = AchievementUnlockMethod.methodId;
            // The class is stored as a string through toString of the Duelist enum constant.
            playerClass = TheDuelistEnum.THE_DUELIST.toString();
            tracker = LorbeDexMod.getModID();
        }
    }

}
