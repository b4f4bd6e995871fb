/*
 * Lists the saved runs that are compatible, one slot per save, with a close button back to the
 * multiplayer menu.
 */
package lorbeDex.screens.lobby;

import lorbeDex.saves.objects.MultiplayerGameSave;
import lorbeDex.screens.Screen;
import lorbeDex.screens.ScreenManager;
import lorbeDex.ui.elements.presets.MPSavedGameSlot;
import lorbeDex.util.SpireVariables;

/**
 * The saved runs this player can host, one row each.
 */
public class HostSavePickerScreen extends Screen
{
    @Override
    public void init()
    {
        RegisterGenericBG();
        // Kept in a shared variable as well as shown, and read again each time the screen opens.
        SpireVariables.compatibleSaves = MultiplayerGameSave.GetAllCompatibleSaves();

        for (int i = 0; i < SpireVariables.compatibleSaves.size(); i++)
        {
            // Rows run down 150 apart from y 850, so the third save sits at 550.
            AddIterable(new MPSavedGameSlot(SpireVariables.compatibleSaves.get(i), 200, 850 - 150 * i));
        }

        AddCloseButton(() -> ScreenManager.Open(MPMenuScreen.class));
    }
}
