/*
 * Drives the blight viewing and picking screens through clicks, typed keys and raw mouse state,
 * then checks their element lists and what they hand back. Each test opens a screen through
 * ScreenManager inside GameWindow.run and calls update so the element list is built. It then
 * checks iterables, whose first two entries are the base elements and whose blights follow from
 * index 2, so every expected count reads as two plus the page plus any arrows. blights supplies
 * numbered input, so page contents can be checked by id.
 */
package lorbeDex.screens.misc;

import com.badlogic.gdx.Gdx;
import com.megacrit.cardcrawl.blights.AbstractBlight;
import com.megacrit.cardcrawl.helpers.input.InputHelper;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import lorbeDex.GameWindow;
import lorbeDex.screens.Screen;
import lorbeDex.screens.ScreenManager;
import lorbeDex.ui.elements.Renderable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class BlightScreensTest
{
    /**
     * Builds count blights with ids blight_0 up to blight_(count-1), so an id tells the position
     * the blight had in the input.
     */
    public static ArrayList<AbstractBlight> blights(int count)
    {
        ArrayList<AbstractBlight> list = new ArrayList<>();
        for (int i = 0; i < count; i++)
        {
            list.add(new AbstractBlight("blight_" + i, "Blight " + i, "A test blight."));
        }
        return list;
    }

    @Test
    void blightsArePickedUpToTheLimitByClickDragAndSearchAcrossPages() throws Exception
    {
        // Collects each list passed to OnBlightsSelected; one entry at the end means confirming
        // called back exactly once.
        ArrayList<ArrayList<AbstractBlight>> picked = new ArrayList<>();
        GameWindow.run(() -> {
            // The 2 is the pick limit; the overridden callback only records what it is given.
            ScreenManager.Open(new BlightSelectScreen(blights(60), 2)
            {
                @Override
                public void OnBlightsSelected(ArrayList<AbstractBlight> selected)
                {
                    picked.add(selected);
                }
            });
            BlightSelectScreen screen = (BlightSelectScreen) ScreenManager.screen;
            screen.update();
            // Two base elements, a page of 55 and the right arrow.
            assertEquals(58, screen.iterables.size());

            // With a limit of two, these four clicks and the held-mouse frame below must leave
            // blight_0 then blight_2 and nothing else, as asserted at the end; the repeated click
            // at (315,985) ends with its blight not picked.
            GameWindow.click(155, 985);
            GameWindow.click(315, 985);
            GameWindow.click(475, 985);
            GameWindow.click(315, 985);

            // Holding the mouse down over a slot for one update exercises picking by drag; the
            // flag is cleared again so later clicks start from a released button.
            InputHelper.isMouseDown = true;
            InputHelper.mX = 475;
            InputHelper.mY = 985;
            screen.update();
            InputHelper.isMouseDown = false;

            // Page two of 60 blights holds the last 5, with one arrow instead of the forward one:
            // 2 + 5 + 1 = 8.
            GameWindow.click(1830, 105);
            screen.update();
            assertEquals(2 + 5 + 1, screen.iterables.size());

            // Typing '5' into the search filters the ids: blight_5, 15, 25, 35 and 45 plus
            // blight_50 to blight_59 make 15, which fit one page with no arrows.
            GameWindow.click(400, 120);
            Gdx.input.getInputProcessor().keyTyped('5');
            screen.update();
            assertEquals(2 + 15, screen.iterables.size());

            // Confirming after paging and searching still returns the picks made on page one, so
            // the selection survives both.
            GameWindow.click(979, 130);
            assertEquals(1, picked.size());
            assertEquals("blight_0", picked.get(0).get(0).blightID);
            assertEquals("blight_2", picked.get(0).get(1).blightID);
            assertEquals(2, picked.get(0).size());
            ScreenManager.Close();
            return null;
        });
    }

    @Test
    void theBlightViewPagesThroughBlightsAndCloses() throws Exception
    {
        GameWindow.run(() -> {
            ScreenManager.Open(new BlightViewScreen(blights(60)));
            BlightViewScreen screen = (BlightViewScreen) ScreenManager.screen;
            screen.update();
            assertEquals(58, screen.iterables.size());

            GameWindow.click(1830, 105);
            screen.update();
            assertEquals(2 + 5 + 1, screen.iterables.size());

            // In the viewer the same button closes the screen, leaving ScreenManager.screen null.
            GameWindow.click(979, 130);
            assertNull(ScreenManager.screen);
            return null;
        });
    }

    /** The line of the first blight on the page the screen shows. */
    static String firstShown(Screen screen)
    {
        // Updates first so iterables reflects the current page; index 2 is the first blight after
        // the two base elements.
        screen.update();
        return ((Renderable) screen.iterables.get(2)).GetSelectedLine();
    }

    @Test
    void theLeftArrowGoesBackOnePageFromTheLastAndFromAMiddlePageInBothScreens() throws Exception
    {
        GameWindow.run(() -> {
            // Both screen kinds share the paging, so the same walk runs on each; 200 blights make
            // pages starting at blight_0, 55, 110 and 165.
            for (Screen screen : new Screen[]{new BlightViewScreen(blights(200)), new BlightSelectScreen(blights(200)) { public void OnBlightsSelected(ArrayList<AbstractBlight> selected) { } }})
            {
                ScreenManager.Open(screen);
                // Three forward clicks reach the last page, which starts at 3 × 55 = 165; each
                // back click then steps down by 55.
                for (int i = 0; i < 3; i++) GameWindow.click(1830, 105);
                assertTrue(firstShown(screen).endsWith("blight_165"));
                GameWindow.click(105, 105);
                assertTrue(firstShown(screen).endsWith("blight_110"));
                GameWindow.click(105, 105);
                assertTrue(firstShown(screen).endsWith("blight_55"));
                ScreenManager.Close();
            }
            return null;
        });
    }
}
