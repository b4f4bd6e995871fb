package lorbeDex.achievements;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import lorbeDex.monsters.playerChars.NetworkBaseCharacter;
import lorbeDex.saves.objects.JSON.Unlocks;
import lorbeDex.util.UIElements;

/**
 * The player's achievements, kept with the unlocks.
 */
public class AchievementManager
{
    public static String HellAchievement(AbstractPlayer.PlayerClass playerClass)
    {
        return "HELL_" + playerClass.name();
    }

    /**
     * The Heartslayer nameplate goes to whoever has beaten HELL with all four base characters.
     */
    public static void unlockHellslayerNameplateIfCan()
    {
        for (AbstractPlayer.PlayerClass c : NetworkBaseCharacter.BASE_CLASSES)
        {
            if (!Unlocks.Get().achievements.contains(HellAchievement(c)))
            {
                return;
            }
        }
        UIElements.Nameplates.heartslayer.Unlock();
    }
}
