package lorbeDex.screens.customization;

import lorbeDex.screens.Screen;
import lorbeDex.screens.ScreenManager;
import lorbeDex.screens.customization.screenui.ScreenUICustomizationScreen;
import lorbeDex.ui.elements.UIElement;
import lorbeDex.ui.elements.mixed.BoxedLabel;
import lorbeDex.ui.elements.useable.Clickable;

/**
 * Lists the customization screens the mod has, and opens the one picked.
 */
public class CustomizationPickerScreen extends Screen
{
    @Override
    public void init()
    {
        RegisterGenericBG();

        AddIterable(new Clickable(ui.button_large, UIElement.GetXFromMiddleWidth(600), 560, 600, 120)
        {
            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                ScreenManager.Open(ScreenUICustomizationScreen.class);
            }

            @Override
            public String GetSelectedLine()
            {
                return "SCREEN UI";
            }
        });
        frontLayer.Add(new BoxedLabel("SCREEN UI", UIElement.GetXFromMiddleWidth(600), 560, 600, 120));

        AddIterable(new Clickable(ui.button_small_decline, 1761, 924, 140, 140)
        {
            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                ScreenManager.Close();
            }

            @Override
            public String GetSelectedLine()
            {
                return "CLOSE";
            }
        });
    }

    @Override
    public String GetOnScreenOpenLine()
    {
        return "Customization screen";
    }
}
