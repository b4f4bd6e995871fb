package lorbeDex.screens.lobby;

import lorbeDex.saves.objects.MultiplayerGameSave;
import lorbeDex.screens.Screen;
import lorbeDex.screens.ScreenManager;
import lorbeDex.ui.elements.presets.MPSavedGameSlot;
import lorbeDex.ui.elements.useable.Clickable;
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
        SpireVariables.compatibleSaves = MultiplayerGameSave.GetAllCompatibleSaves();

        for (int i = 0; i < SpireVariables.compatibleSaves.size(); i++)
        {
            AddIterable(new MPSavedGameSlot(SpireVariables.compatibleSaves.get(i), 200, 850 - 150 * i));
        }

        AddIterable(new Clickable(ui.button_small_decline, 1761, 924, 140, 140)
        {
            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                ScreenManager.Open(MPMenuScreen.class);
            }
        });
    }
}
