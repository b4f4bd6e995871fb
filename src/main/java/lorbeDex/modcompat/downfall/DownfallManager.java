package lorbeDex.modcompat.downfall;

import lorbeDex.LorbeDexMod;
import lorbeDex.modcompat.downfall.subscribers.DownfallTradingRules;
import lorbeDex.network.objects.settings.GameSettings;

public class DownfallManager {

    /**
     * Registers the Downfall settings hook first, then subscribes the Downfall trading rules.
     */
    public static void Init()
    {
        GameSettings.RegisterGameSettings(new DownfallAbstractGameSetting());

        // Trading
        LorbeDexMod.subscribe(new DownfallTradingRules());
    }

}
