/*
 * Shows one saved multiplayer game as a row in the host's save picker. The row has a background
 * button that loads the save, the character icon, the save time, an optional ascension level with
 * icon, an error icon when the mod list doesn't match, and a two-step delete button. The optional
 * parts are created only when their condition holds and are otherwise null, which is why render
 * and update check them. The first click on delete arms it and swaps its image; the second deletes
 * the save, rebuilds SpireVariables.compatibleSaves and reopens HostSavePickerScreen.
 * OnKCInteracted sends interaction to the background's left click.
 */
package lorbeDex.ui.elements.presets;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.text.SimpleDateFormat;
import java.util.Date;

import lorbeDex.monsters.CharacterEntity;
import lorbeDex.network.objects.settings.GameSettings;
import lorbeDex.saves.objects.MultiplayerGameSave;
import lorbeDex.screens.Screen;
import lorbeDex.screens.ScreenManager;
import lorbeDex.screens.lobby.HostSavePickerScreen;
import lorbeDex.ui.elements.Renderable;
import lorbeDex.ui.elements.UIElement;
import lorbeDex.ui.elements.mixed.BoxedLabel;
import lorbeDex.ui.elements.useable.Clickable;
import lorbeDex.util.SpireHelp;
import lorbeDex.util.SpireVariables;
import lorbeDex.util.UIElements;

public class MPSavedGameSlot extends UIElement
{
    public MultiplayerGameSave save;

    //Background
    public Clickable bg;

    //An X icon that shows whether or not the save's mod list matches
    public Clickable err;
    //Contains the error message
    public Renderable errMsg;
    //Whether or not the error message should show
    public boolean errHovered;

    //The image that signifies what character was used
    public Renderable charIcon;
    //The time it was saved
    public BoxedLabel savedTime;

    //Contains the ascension text
    public BoxedLabel ascensionText;
    //And another icon signifying the ascension
    public Renderable ascensionIcon;

    //Delete this save entirely
    public Clickable deleteIcon;
    /**
     * Set by the first delete click, which arms the button. Nothing resets it, so the next delete
     * click always deletes.
     */
    private boolean toDelete;

    public MPSavedGameSlot(MultiplayerGameSave saveIn, Integer xPos, Integer yPos)
    {
        save = saveIn;
        toDelete = false;

        bg = new Clickable(Screen.ui.button_large, xPos, yPos, 1323, 118)
        {
            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();

                // Clicking anywhere on the row loads this save.
                SpireHelp.Saves.LoadSave(save, true);
            }

            @Override
            public String GetSelectedLine()
            {
                // saveTime is passed to Date as epoch milliseconds and formatted as day/month/year
                // with a 24-hour clock.
                return "LOAD SAVE of ID " + save.mpData.gameID + " that was started on " + new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(save.saveTime)) + " with the character " + save.playerMPData.playerClass.name();
            }

            @Override
            public String GetInteractLine()
            {
                return null;
            }
        };

        errHovered = false;

        // The error icon and its message are created only when the mod list check fails.
        if(!SpireHelp.Mods.ModlistMatch(saveIn.modInfos, true))
        {
            err = new Clickable(UIElements.errIcon, xPos + 1196, yPos + 16)
            {
                @Override
                public void OnHovered(boolean mouseDown)
                {
                    super.OnHovered(mouseDown);
                    errHovered = true;
                }

                @Override
                public void OnUnhovered()
                {
                    super.OnUnhovered();
                    errHovered = false;
                }
            };
            // The message shares the icon's x and sits 81 px above it.
            errMsg = new Renderable(UIElements.errMsg_MV, err.x, err.y + 81)
            {
                @Override
                public void render(SpriteBatch sb)
                {
                    super.render(sb);
                }
            };
        }

        // The white character icon is tinted with the screen's text colour.
        charIcon = new Renderable(CharacterEntity.Get(saveIn.playerMPData.playerClass, false).GetWhiteSpecialIcon(), xPos + 51, yPos + 18, 88, 88)
                .setColor(Screen.ui.getTextColor());

        // The label is 770 wide and takes the row's full height from bg.height.
        savedTime = new BoxedLabel(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(saveIn.saveTime)), xPos + 117, yPos, 770, bg.height);

        // The level is an Integer, unboxed for this comparison. Level 0 shows no ascension text or
        // icon.
        if(save.mpData.settings.ascensionLevel > 0)
        {
            ascensionText = new BoxedLabel(save.mpData.settings.ascensionLevel.toString(), xPos + 943, yPos + 23, 134, 80);
            ascensionIcon = new Renderable(UIElements.ascensionIcon, xPos + 1050, yPos + 21, 80, 80);
        }

        // The HELL preset swaps in its own icon, where there is one.
        if(ascensionIcon != null && save.mpData.settings.preset == GameSettings.Presets.HELL)
        {
            ascensionIcon.image = UIElements.ascensionHellIcon;
        }

        // The 1323-wide background ends at xPos+1323, so this button sits 24 px to its right.
        deleteIcon = new Clickable(Screen.ui.button_small_delete, xPos + 1347, yPos - 6, 131, 131)
        {
            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();

                if(!toDelete)
                {
                    toDelete = true;
                    this.image = Screen.ui.button_small_delete_confirm;
                }
                else
                {
                    // The compatible save list is rebuilt before the picker screen is reopened.
                    save.Delete();
                    SpireVariables.compatibleSaves = MultiplayerGameSave.GetAllCompatibleSaves();
                    ScreenManager.Open(HostSavePickerScreen.class);
                }
            }
        };
    }

    public void render(SpriteBatch sb)
    {
        bg.render(sb);
        if(err != null)
        {
            err.render(sb);
            // The error message is drawn and updated only while the error icon is hovered.
            if(errHovered) { errMsg.render(sb); }
        }
        charIcon.render(sb);
        savedTime.render(sb);
        deleteIcon.render(sb);
        if(ascensionText != null)
        {
            ascensionText.render(sb);
            ascensionIcon.render(sb);
        }
    }

    public void update()
    {
        bg.update();
        if(err != null)
        {
            err.update();
            if(errHovered) { errMsg.update(); }
        }
        charIcon.update();
        savedTime.update();
        deleteIcon.update();
        if(ascensionText != null)
        {
            ascensionText.update();
            ascensionIcon.update();
        }
    }

    public void OnKCSelected(boolean newValue)
    {
        super.OnKCSelected(newValue);
        bg.OnKCSelected(newValue);
    }

    @Override
    public void OnKCInteracted()
    {
        // Loads the save only when the background reports it is clickable.
        if(bg.IsClickable())
        {
            bg.OnLeftClick();
        }
    }
}
