/*
 * Clicks through the Screen UI customization from the main menu and checks that the chosen default
 * preset is saved and used at the next start. The first test goes from the menu to the picker to
 * the Screen UI screen, cycles the two presets, tries to save each one as default, then backs out
 * twice. The second test writes "modern" as the saved default and runs ScreenUIs.Init with and
 * without the unlock, restoring everything in a finally block.
 */
package lorbeDex.screens;

import org.junit.jupiter.api.Test;

import lorbeDex.GameWindow;
import lorbeDex.saves.objects.JSON.UIPresetSave;
import lorbeDex.saves.objects.JSON.Unlocks;
import lorbeDex.screens.customization.CustomizationPickerScreen;
import lorbeDex.screens.customization.screenui.ScreenUICustomizationScreen;
import lorbeDex.util.UIElements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class CustomizationScreenTest
{
    @Test
    void theMainMenuButtonLeadsToTheScreenUIPresetsWhichSaveTheDefault() throws Exception
    {
        GameWindow.run(() -> {
            GameWindow.click(1500, 480);
            assertInstanceOf(CustomizationPickerScreen.class, ScreenManager.screen);
            GameWindow.click(960, 600);
            ScreenUICustomizationScreen screen = (ScreenUICustomizationScreen) ScreenManager.screen;
            assertSame(UIElements.ScreenUIs.basic, screen.item);

            // The right arrow wraps through the two presets.
            GameWindow.click(1500, 540);
            assertSame(UIElements.ScreenUIs.modern, screen.item);
            GameWindow.click(1500, 540);
            assertSame(UIElements.ScreenUIs.basic, screen.item);

            // The locked preset can't be made the default; the free one can.
            GameWindow.click(400, 540);
            // Left from basic wraps to modern, the locked preset. Saving it writes nothing, so
            // Load still returns null.
            GameWindow.click(960, 130);
            assertNull(UIPresetSave.Load());
            GameWindow.click(1500, 540);
            GameWindow.click(960, 130);
            assertEquals("basic", UIPresetSave.Load().defaultUI);

            // Each click on this corner button steps back one screen: first to the picker, then to
            // no screen at all.
            GameWindow.click(1830, 990);
            assertInstanceOf(CustomizationPickerScreen.class, ScreenManager.screen);
            GameWindow.click(1830, 990);
            assertNull(ScreenManager.screen);
            return null;
        });
    }

    @Test
    void theSavedPresetAppliesAtTheNextStartOnlyWhenThePlayerMayUseIt() throws Exception
    {
        GameWindow.run(() -> {
            // With modern saved but not unlocked, Init falls back to basic.
            UIPresetSave.Get().defaultUI = "modern";
            UIPresetSave.Get().Save();
            try
            {
                UIElements.ScreenUIs.Init();
                assertSame(UIElements.ScreenUIs.basic, Screen.ui);

                Unlocks.Get().makePatreonSubscriber();
                UIElements.ScreenUIs.Init();
                assertSame(UIElements.ScreenUIs.modern, Screen.ui);
            }
            finally
            {
                // Resetting the unlock, deleting the preset save and running Init again leaves
                // later tests with basic as the active UI.
                Unlocks.Get().patreonSubscriber = false;
                Unlocks.Get().Save();
                UIPresetSave.Delete();
                UIElements.ScreenUIs.Init();
            }
            return null;
        });
    }
}
