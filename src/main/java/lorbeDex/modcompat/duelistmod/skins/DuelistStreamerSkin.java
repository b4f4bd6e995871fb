/*
 * Defines the Duelist's Streamer skin as a Spriter skin. It is built from SkinData with the twitch
 * animation folder and the id TWITCH, and is added to the Streamer bundle after construction.
 */
package lorbeDex.modcompat.duelistmod.skins;

import duelistmod.patches.TheDuelistEnum;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSpriterSkin;
import skindex.skins.player.PlayerSpriterSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.StreamerBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class DuelistStreamerSkin extends PlayerSpriterSkin {

    public DuelistStreamerSkin() {
        super(new SkinData());

        this.bundles.add(SkindexRegistry.getBundleById(StreamerBundle.bundleId));
    }

    public static class SkinData extends PlayerSpriterSkinData {
        public static String ID = "TWITCH";

        public SkinData() {
            scmlUrl = "lorbeDexResources/images/ui/modcompat/charskins/duelist/twitch/YugiB.scml";
            id = ID;
            name = "Streamer";
            // Unlocks through PromotionUnlockMethod, while the Ghost and Heartslayer Duelist skins
            // use AchievementUnlockMethod.
            unlockMethod = PromotionUnlockMethod.methodId;
            playerClass = TheDuelistEnum.THE_DUELIST.toString();
            tracker = LorbeDexMod.getModID();
        }
    }

}
