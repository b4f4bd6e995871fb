/*
 * Builds the multiplayer menu once in init. The two host buttons open other screens. The address
 * and port fields save the connection preferences on every change. JOIN connects with those
 * preferences and opens the lobby, or shows the IOException message in the status label.
 */
package lorbeDex.screens.lobby;

import java.io.IOException;

import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PPlayer;
import lorbeDex.saves.objects.JSON.PFPresetSave;
import lorbeDex.screens.Screen;
import lorbeDex.screens.ScreenManager;
import lorbeDex.ui.elements.UIElement;
import lorbeDex.ui.elements.mixed.BoxedLabel;
import lorbeDex.ui.elements.mixed.InputField;

/**
 * The mod's multiplayer menu: host a new run or a saved one, or join the host at the address and
 * port of the connection preferences.
 */
public class MPMenuScreen extends Screen
{
    /**
     * Created at the end of init; JOIN reads it only when clicked, which is after init has
     * finished.
     */
    private BoxedLabel status;

    @Override
    public void init()
    {
        RegisterGenericBG();

        AddButton("HOST", UIElement.GetXFromMiddleWidth(500), 760, 500, 110, () -> ScreenManager.Open(MPHostPresetsScreen.class));
        AddButton("HOST A SAVE", UIElement.GetXFromMiddleWidth(500), 620, 500, 110, () -> ScreenManager.Open(HostSavePickerScreen.class));

        // The field is filled by calling OnTextChange with the saved address, which also saves
        // that address again.
        AddIterable(new InputField(ui.inputfield, 560, 440, 520, 100)
        {
            @Override
            public void OnTextChange(String newText)
            {
                super.OnTextChange(newText);
                PFPresetSave.Get().address = newText;
                PFPresetSave.Get().Save();
            }
        }.SetCharLimit(64)).OnTextChange(PFPresetSave.Get().address);

        AddIterable(new InputField(ui.inputfield, 1100, 440, 260, 100)
        {
            @Override
            public void OnTextChange(String newText)
            {
                super.OnTextChange(newText);
                // Empty or non-numeric text is ignored, so the saved port keeps the last value
                // that parsed.
                try
                {
                    PFPresetSave.Get().port = Integer.parseInt(newText);
                    PFPresetSave.Get().Save();
                }
                catch (NumberFormatException ignored)
                {
                }
            }
        }.SetCharLimit(5)).OnTextChange(String.valueOf(PFPresetSave.Get().port));

        AddButton("JOIN", UIElement.GetXFromMiddleWidth(500), 300, 500, 110, () -> {
            try
            {
                // The lobby opens only if Join returns without throwing.
                P2PManager.Join(PFPresetSave.Get().address, PFPresetSave.Get().port, P2PPlayer.FromPresets());
                ScreenManager.Open(new MPLobbyScreen());
            }
            catch (IOException e)
            {
                status.SetText("COULD NOT JOIN: " + e.getMessage());
            }
        });
        status = frontLayer.Add(new BoxedLabel("", UIElement.GetXFromMiddleWidth(1200), 180, 1200, 70));

        AddCloseButton(ScreenManager::Close);
    }

    @Override
    public String GetOnScreenOpenLine()
    {
        return "Multiplayer screen";
    }
}
