/*
 * Shows a menu with one button, which opens the screen UI customization screen, and a close button
 * that returns to the game.
 */
package lorbeDex.screens.customization;

import lorbeDex.screens.Screen;
import lorbeDex.screens.ScreenManager;
import lorbeDex.screens.customization.screenui.ScreenUICustomizationScreen;
import lorbeDex.ui.elements.UIElement;

/**
 * Lists the customization screens the mod has, and opens the one picked.
 */
public class CustomizationPickerScreen extends Screen
{
    @Override
    public void init()
    {
        RegisterGenericBG();

        // The customization screen is opened by class, so a fresh instance is made on each click.
        AddButton("SCREEN UI", UIElement.GetXFromMiddleWidth(600), 560, 600, 120, () -> ScreenManager.Open(ScreenUICustomizationScreen.class));
        AddCloseButton(ScreenManager::Close);
    }

    @Override
    public String GetOnScreenOpenLine()
    {
        return "Customization screen";
    }
}
