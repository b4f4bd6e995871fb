package lorbeDex.modcompat.downfall.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;

import downfall.downfallMod;

import lorbeDex.LorbeDexMod;
import lorbeDex.network.P2P.P2PManager;

/**
 * In a shared run, whether the run takes the Downfall mod's own map is the host's setting.
 */
public class DownfallMapSelectionPatches
{
    public static String downfallMapSetting = "downfall_map";

    /**
     * optional together with requiredModId, so the patch is skipped when Downfall is not loaded.
     */
    @SpirePatch2(clz = downfallMod.class, method = "receiveStartGame", requiredModId = "downfall", optional = true)
    public static class MapSettingPatch
    {
        public static void Postfix()
        {
            if (LorbeDexMod.isConnected)
            {
                // Runs after Downfall's own receiveStartGame, so the host's setting overrides it.
                downfallMod.downfallMap = P2PManager.data.settings.getSetting(downfallMapSetting);
            }
        }
    }
}
