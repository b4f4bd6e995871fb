package lorbeDex.achievements;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.rooms.VictoryRoom;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSkin;

import lorbeDex.LorbeDexMod;

import lorbeDex.monsters.playerChars.NetworkBaseCharacter;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.objects.settings.GameSettings;
import lorbeDex.saves.objects.JSON.Unlocks;
import lorbeDex.screens.ScreenManager;
import lorbeDex.screens.misc.HellModeVictoryScreen;
import lorbeDex.util.UIElements;

/**
 * The player's achievements, kept with the unlocks.
 */
public class AchievementManager
{
    /**
     * The key of the character's HELL win among the achievements; IRONCLAD gives 'HELL_IRONCLAD'.
     */
    public static String HellAchievement(AbstractPlayer.PlayerClass playerClass)
    {
        return "HELL_" + playerClass.name();
    }

    /**
     * The Heartslayer nameplate goes to whoever has beaten HELL with all four base characters.
     */
    public static void unlockHellslayerNameplateIfCan()
    {
        // Stops at the first base class without its HELL achievement, so the nameplate needs every
        // one.
        for (AbstractPlayer.PlayerClass c : NetworkBaseCharacter.BASE_CLASSES)
        {
            if (!Unlocks.Get().achievements.contains(HellAchievement(c)))
            {
                return;
            }
        }
        UIElements.Nameplates.heartslayer.Unlock();
    }

    /**
     * Winning a shared run in HELL earns the character's HELL achievement and its HEARTSLAYER
     * skin, shown on the victory screen.
     */
    @SpirePatch2(clz = VictoryRoom.class, method = "onPlayerEntry")
    public static class HellVictoryPatch
    {
        public static void Postfix()
        {
            // isConnected is tested first, so P2PManager.data is never read outside a shared run.
            if (!LorbeDexMod.isConnected || P2PManager.data.settings.preset != GameSettings.Presets.HELL) return;

            AbstractPlayer.PlayerClass c = AbstractDungeon.player.chosenClass;
            // Recorded before the nameplate check below, so this win counts towards it.
            Unlocks.Get().UnlockAchievement(HellAchievement(c));
            PlayerSkin heartslayer = SkindexRegistry.getPlayerSkinByClassAndId(c, "HEARTSLAYER");
            // Null when the class has no skin with that id.
            if (heartslayer != null) heartslayer.unlock();
            unlockHellslayerNameplateIfCan();
            ScreenManager.Open(new HellModeVictoryScreen(c));
        }
    }
}
