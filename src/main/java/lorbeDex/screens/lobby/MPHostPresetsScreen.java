/*
 * Lets the host pick a settings preset from one box per preset, then hosts on the saved port. A
 * host only moves on to the lobby screen when hosting succeeds, and a failure shows its message in
 * the status label.
 */
package lorbeDex.screens.lobby;

import java.io.IOException;

import lorbeDex.network.P2P.P2PClientData;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PPlayer;
import lorbeDex.network.objects.settings.GameSettings;
import lorbeDex.saves.objects.JSON.PFPresetSave;
import lorbeDex.screens.Screen;
import lorbeDex.screens.ScreenManager;
import lorbeDex.ui.elements.UIElement;
import lorbeDex.ui.elements.mixed.BoxedLabel;
import lorbeDex.ui.elements.presets.HostPresetBox;

/**
 * The host picks the preset of the run, then hosts the session on the port of the connection
 * preferences.
 */
public class MPHostPresetsScreen extends Screen
{
    /**
     * Static, so it outlives the screen and is shared with anything that reads it.
     */
    public static GameSettings settings;

    @Override
    public void init()
    {
        RegisterGenericBG();
        // Reset each time the screen opens, so a choice made on an earlier visit is not kept.
        settings = new GameSettings(GameSettings.Presets.RECOMMENDED);

        int row = 0;
        for (GameSettings.Presets preset : GameSettings.Presets.values())
        {
            // Boxes run down 160 apart from y 760, so the third preset sits at 440.
            AddIterable(new HostPresetBox(UIElement.GetXFromMiddleWidth(641), 760 - 160 * row++, preset)
            {
                @Override
                public void OnClick()
                {
                    settings.ApplyPreset(preset);
                }
            });
        }

        BoxedLabel status = frontLayer.Add(new BoxedLabel("", UIElement.GetXFromMiddleWidth(1200), 180, 1200, 70));
        AddButton("HOST", UIElement.GetXFromMiddleWidth(500), 300, 500, 110, () -> {
            try
            {
                // Reads the port from the connection preferences and the player from their saved
                // presets. The lobby opens only if Host returns without throwing.
                P2PManager.Host(PFPresetSave.Get().port, new P2PClientData(settings), P2PPlayer.FromPresets());
                ScreenManager.Open(new MPLobbyScreen());
            }
            catch (IOException e)
            {
                // The player stays on this screen and can try again.
                status.SetText("COULD NOT HOST: " + e.getMessage());
            }
        });
        AddCloseButton(() -> ScreenManager.Open(MPMenuScreen.class));
    }
}
