/*
 * Builds the button list on the first main menu update with no mod screen open, updates it only on
 * the MAIN_MENU sub-screen, and draws it after the menu's own render so the buttons sit on top.
 */
package lorbeDex.patches;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;
import com.megacrit.cardcrawl.screens.mainMenu.MainMenuScreen;

import java.util.ArrayList;

import lorbeDex.screens.Screen;
import lorbeDex.screens.ScreenManager;
import lorbeDex.screens.customization.CustomizationPickerScreen;
import lorbeDex.screens.debug.FontTestingScreen;
import lorbeDex.screens.lobby.MPMenuScreen;
import lorbeDex.ui.elements.UIElement;
import lorbeDex.ui.elements.mixed.BoxedLabel;
import lorbeDex.ui.elements.useable.Clickable;
import lorbeDex.util.DevConfig;

/**
 * The mod's buttons on the game's main menu. While one of the mod's screens is open, it covers
 * the menu, which then takes no input.
 */
public class MainMenuPatches
{
    public static ArrayList<UIElement> buttons;

    private static void AddButton(String text, Class<? extends Screen> screen)
    {
        // Each button adds two elements, so size / 2 is the number of buttons already placed: y
        // goes 560, 430, 300, a step of 130 for a button 110 high.
        int y = 560 - 130 * buttons.size() / 2;
        buttons.add(new Clickable(Screen.ui.button_large, 1400, y, 420, 110)
        {
            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                ScreenManager.Open(screen);
            }
        });
        // The label is added after its Clickable, so it is updated and drawn after it, over the
        // same rectangle.
        buttons.add(new BoxedLabel(text, 1400, y, 420, 110));
    }

    @SpirePatch2(clz = MainMenuScreen.class, method = "update")
    public static class UpdatePatch
    {
        public static SpireReturn Prefix(MainMenuScreen __instance)
        {
            if (ScreenManager.screen != null)
            {
                // Returning here also skips building and updating the buttons until no mod screen
                // is open.
                return SpireReturn.Return();
            }

            // Built once and kept from then on, so DevConfig.isDeveloper is read only at this
            // first build.
            if (buttons == null)
            {
                buttons = new ArrayList<>();
                AddButton("MULTIPLAYER", MPMenuScreen.class);
                AddButton("CUSTOMIZATION", CustomizationPickerScreen.class);
                if (DevConfig.isDeveloper)
                {
                    AddButton("DEVELOPER", FontTestingScreen.class);
                }
            }

            if (__instance.screen == MainMenuScreen.CurScreen.MAIN_MENU)
            {
                for (UIElement e : buttons)
                {
                    e.update();
                }
            }
            return SpireReturn.Continue();
        }
    }

    @SpirePatch2(clz = MainMenuScreen.class, method = "render")
    public static class RenderPatch
    {
        public static void Postfix(MainMenuScreen __instance, SpriteBatch sb)
        {
            // buttons can still be null here when render runs before the first update.
            if (ScreenManager.screen == null && buttons != null && __instance.screen == MainMenuScreen.CurScreen.MAIN_MENU)
            {
                for (UIElement e : buttons)
                {
                    e.render(sb);
                }
            }
        }
    }
}
