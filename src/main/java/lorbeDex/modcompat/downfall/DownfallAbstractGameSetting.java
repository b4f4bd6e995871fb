/*
 * Hooks Downfall into the shared game settings: the reset path and the hell-values path both turn
 * the Downfall map setting off, using the same call on the GameSettings passed in.
 */
package lorbeDex.modcompat.downfall;

import lorbeDex.modcompat.downfall.patches.DownfallMapSelectionPatches;
import lorbeDex.network.objects.settings.AbstractGameSetting;
import lorbeDex.network.objects.settings.GameSettings;

public class DownfallAbstractGameSetting implements AbstractGameSetting {

    long serialVersionUID = 1L;

    @Override
    public void ResetValues(GameSettings settings) {
        settings.setSetting(DownfallMapSelectionPatches.downfallMapSetting, false, false);
    }

    @Override
    public void SetHellValues(GameSettings settings) {
        settings.setSetting(DownfallMapSelectionPatches.downfallMapSetting, false, false);
    }

}
