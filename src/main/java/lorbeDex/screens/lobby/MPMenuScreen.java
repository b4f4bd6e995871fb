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
import lorbeDex.ui.elements.useable.Clickable;

/**
 * The mod's multiplayer menu: host a new run or a saved one, or join the host at the address and
 * port of the connection preferences.
 */
public class MPMenuScreen extends Screen
{
    private BoxedLabel status;

    @Override
    public void init()
    {
        RegisterGenericBG();

        Clickable host = AddIterable(new Clickable(ui.button_large, UIElement.GetXFromMiddleWidth(500), 760, 500, 110)
        {
            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                ScreenManager.Open(MPHostPresetsScreen.class);
            }
        });
        frontLayer.Add(host.GenerateLabel("HOST"));

        Clickable load = AddIterable(new Clickable(ui.button_large, UIElement.GetXFromMiddleWidth(500), 620, 500, 110)
        {
            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                ScreenManager.Open(HostSavePickerScreen.class);
            }
        });
        frontLayer.Add(load.GenerateLabel("HOST A SAVE"));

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

        Clickable join = AddIterable(new Clickable(ui.button_large, UIElement.GetXFromMiddleWidth(500), 300, 500, 110)
        {
            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                try
                {
                    P2PManager.Join(PFPresetSave.Get().address, PFPresetSave.Get().port, P2PPlayer.FromPresets());
                    ScreenManager.Open(new MPLobbyScreen());
                }
                catch (IOException e)
                {
                    status.SetText("COULD NOT JOIN: " + e.getMessage());
                }
            }
        });
        frontLayer.Add(join.GenerateLabel("JOIN"));
        status = frontLayer.Add(new BoxedLabel("", UIElement.GetXFromMiddleWidth(1200), 180, 1200, 70));

        AddIterable(new Clickable(ui.button_small_decline, 1761, 924, 140, 140)
        {
            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                ScreenManager.Close();
            }
        });
    }

    @Override
    public String GetOnScreenOpenLine()
    {
        return "Multiplayer screen";
    }
}
