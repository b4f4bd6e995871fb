/*
 * Opens the developer-only font test screen from the main menu and clicks its controls, checking
 * which font name is shown and the scale of the large test label. The developer flag is asserted
 * first because the opening button is clicked blind. The corner exit click must then leave no
 * screen open.
 */
package lorbeDex.screens.debug;

import org.junit.jupiter.api.Test;

import lorbeDex.GameWindow;
import lorbeDex.screens.ScreenManager;
import lorbeDex.util.DevConfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FontTestingScreenTest
{
    @Test
    void theDeveloperButtonOpensTheFontTestWhichCyclesFontsAndTweaksTheirScale() throws Exception
    {
        GameWindow.run(() -> {
            assertTrue(DevConfig.isDeveloper);
            GameWindow.click(1500, 350);
            FontTestingScreen screen = (FontTestingScreen) ScreenManager.screen;

            // The right arrow shows dungeonTitleFont; two clicks on the left arrow must then reach
            // bannerNameFont.
            GameWindow.click(1290, 335);
            assertEquals("dungeonTitleFont", screen.fontName.text);
            GameWindow.click(620, 335);
            GameWindow.click(620, 335);
            assertEquals("bannerNameFont", screen.fontName.text);

            // The three labels share one font, so the step lands on it once per label.
            GameWindow.click(1490, 140);
            assertEquals(0.3f, screen.testLabelLarge.font.aX, 0.001f);

            GameWindow.click(1830, 990);
            assertNull(ScreenManager.screen);
            return null;
        });
    }
}
