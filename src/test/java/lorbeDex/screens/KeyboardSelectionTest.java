/*
 * Checks keyboard navigation on screens by firing key events through the window's GLFW key
 * callback and reading which elements are marked kcSelected. Press injects a press-and-release
 * pair per key and lets one frame pass. Logged captures System.out while a body runs, so a test
 * can match the lines the mod prints when an element is used. The first test navigates the
 * customization screen, the host save picker and then the lobby with chat open. The second pages a
 * blight selection screen, types into its search field and checks where the selection ends. Both
 * helpers are public for use by other tests.
 */
package lorbeDex.screens;

import com.badlogic.gdx.Gdx;
import com.megacrit.cardcrawl.blights.AbstractBlight;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWKeyCallback;

import lorbeDex.GameWindow;
import lorbeDex.chat.ChatConsole;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.Peer;
import lorbeDex.saves.MultiplayerGameSaveTest;
import lorbeDex.saves.objects.JSON.PFPresetSave;
import lorbeDex.screens.customization.screenui.ScreenUICustomizationScreen;
import lorbeDex.screens.lobby.HostSavePickerScreen;
import lorbeDex.screens.lobby.MPLobbyScreen;
import lorbeDex.screens.misc.BlightScreensTest;
import lorbeDex.screens.misc.BlightSelectScreen;
import lorbeDex.ui.elements.presets.MPSavedGameSlot;
import lorbeDex.util.Reflection;
import lorbeDex.util.SpireVariables;
import lorbeDex.util.UIElements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class KeyboardSelectionTest
{
    /** Presses and lets go of a key on the game window's keyboard; the next frame sees it. */
    public static void Press(int... glfwKeys) throws Exception
    {
        // Each key gets its own run call. Press and release are sent back to back, so the key is
        // never left held down.
        for (int key : glfwKeys)
        {
            GameWindow.run(() -> {
                // The callback is read from a private field of Gdx.input. Its arguments follow
                // GLFW's order of window, key, scancode, action, mods, with zeros where the
                // handler is not expected to look.
                GLFWKeyCallback keyboard = Reflection.getFieldValue("keyCallback", Gdx.input);
                keyboard.invoke(0, key, 0, GLFW.GLFW_PRESS, 0);
                keyboard.invoke(0, key, 0, GLFW.GLFW_RELEASE, 0);
                return null;
            });
        }
        GameWindow.frames(1);
    }

    /** What the mod reads out to the log while the body runs. */
    public static String Logged(Executable body) throws Throwable
    {
        // The old stream is put back in finally even when the body throws, so later output is not
        // lost. The capturing stream flushes automatically, so every println lands in log.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try
        {
            body.execute();
        }
        finally
        {
            System.setOut(out);
        }
        return log.toString();
    }

    @AfterEach
    void end() throws Exception
    {
        GameWindow.EndSessionAndRun();
    }

    @Test
    void theArrowsStepThroughAScreensElementsAndSpaceUsesTheSelectedOne() throws Throwable
    {
        GameWindow.run(() -> {
            // The click opens the customization picker. DOWN then selects its first element and
            // SPACE uses it, which opens the Screen UI screen on basic.
            GameWindow.click(1500, 480);
            return null;
        });
        Press(GLFW.GLFW_KEY_DOWN, GLFW.GLFW_KEY_SPACE);
        ScreenUICustomizationScreen looks = GameWindow.run(() -> (ScreenUICustomizationScreen) ScreenManager.screen);
        assertSame(UIElements.ScreenUIs.basic, looks.item);

        // Up from none wraps to the exit button, Down from it to the left arrow, then the right one.
        Press(GLFW.GLFW_KEY_UP);
        // From the exit button, DOWN goes to the left arrow and RIGHT to the right arrow, which
        // SPACE then uses. This moves basic to modern and leaves both index 3 and index 0
        // unselected.
        assertTrue(GameWindow.run(() -> looks.iterables.get(3).kcSelected));
        Press(GLFW.GLFW_KEY_DOWN, GLFW.GLFW_KEY_RIGHT, GLFW.GLFW_KEY_SPACE);
        GameWindow.run(() -> {
            assertFalse(looks.iterables.get(3).kcSelected || looks.iterables.get(0).kcSelected);
            assertSame(UIElements.ScreenUIs.modern, looks.item);
            // Two saves at the current version are seeded, and a free port is set so hosting from
            // the picker can bind. The click opens the multiplayer menu.
            ScreenManager.Close();
            MultiplayerGameSaveTest.Write(301, "6.4.13");
            MultiplayerGameSaveTest.Write(302, "6.4.13");
            PFPresetSave.Get().port = Peer.FreePort();
            GameWindow.click(1500, 610);
            return null;
        });

        String log = Logged(() -> {
            // In the multiplayer menu, two DOWNs and a SPACE must open the host save picker.
            Press(GLFW.GLFW_KEY_DOWN, GLFW.GLFW_KEY_DOWN, GLFW.GLFW_KEY_SPACE);
            Screen saves = GameWindow.run(() -> ScreenManager.screen);
            assertInstanceOf(HostSavePickerScreen.class, saves);
            int chosen = -1;
            // Each DOWN must land on a row's background and never on its delete icon. The loop
            // also records the index of save 302, counting whatever compatible saves exist.
            for (int i = 0; i < SpireVariables.compatibleSaves.size(); i++)
            {
                Press(GLFW.GLFW_KEY_DOWN);
                MPSavedGameSlot slot = (MPSavedGameSlot) saves.iterables.get(i);
                assertTrue(slot.bg.kcSelected);
                assertFalse(slot.deleteIcon.kcSelected);
                if (slot.save.mpData.gameID == 302) chosen = i;
            }
            // The UPs walk back from the last row to the chosen one. With two saves and 302 at
            // index 0, that is one UP; at index 1, it is none.
            for (int i = chosen; i < SpireVariables.compatibleSaves.size() - 1; i++) Press(GLFW.GLFW_KEY_UP);
            Press(GLFW.GLFW_KEY_SPACE);
        });
        // Both ids must appear in the log, while the loaded save must be 302, the row that SPACE
        // used.
        assertTrue(log.contains("LOAD SAVE of ID 301 ") && log.contains("LOAD SAVE of ID 302 "));
        GameWindow.run(() -> {
            assertInstanceOf(MPLobbyScreen.class, ScreenManager.screen);
            assertTrue(P2PManager.GetSelf().IsLobbyOwner());
            assertEquals(302, SpireVariables.loadedSave.mpData.gameID);
            return null;
        });

        // The open chat takes the keys.
        Press(GLFW.GLFW_KEY_ENTER, GLFW.GLFW_KEY_DOWN);
        // ENTER opens the chat. The DOWN after it must leave every lobby element unselected while
        // the chat is visible.
        assertTrue(GameWindow.run(() -> ChatConsole.visible && ScreenManager.screen.iterables.stream().noneMatch(e -> e.kcSelected)));
    }

    @Test
    void typingInAFieldKeepsTheSelectionAndSelectionRestartsWhenARefreshRemovesItsElement() throws Throwable
    {
        GameWindow.run(() -> {
            // The screen is filled with sixty blights from BlightScreensTest. OnBlightsSelected is
            // left empty, so using a blight only prints to the log.
            ScreenManager.Open(new BlightSelectScreen(BlightScreensTest.blights(60), 2)
            {
                @Override
                public void OnBlightsSelected(ArrayList<AbstractBlight> selected)
                {
                }
            });
            return null;
        });
        Screen screen = GameWindow.run(() -> ScreenManager.screen);
        String log = Logged(() -> {
            // Left from none wraps to the right arrow, which the next page removes.
            Press(GLFW.GLFW_KEY_LEFT, GLFW.GLFW_KEY_SPACE, GLFW.GLFW_KEY_DOWN, GLFW.GLFW_KEY_DOWN, GLFW.GLFW_KEY_SPACE);
            // The character goes straight to the input processor as a typed key, bypassing the
            // GLFW callback.
            GameWindow.run(() -> Gdx.input.getInputProcessor().keyTyped('5'));
            Press(GLFW.GLFW_KEY_DOWN, GLFW.GLFW_KEY_ENTER, GLFW.GLFW_KEY_DOWN, GLFW.GLFW_KEY_SPACE);
        });
        // Each mod line ends a bracketed prefix and ends in a newline; "SELECT AND SAVE" keeps its
        // trailing space. Together the lines show that the search field opened, took "5", and that
        // blight_5 was then picked.
        assertTrue(log.contains("] SELECT AND SAVE \n") && log.contains("] Enter search string\n") && log.contains("] Entered search: 5\n"));
        assertTrue(log.contains("] SELECT blight_5\n") && log.contains("] SELECTED blight_5\n"));
        // After the typing and the page refresh, element 2 of the screen must be the one left
        // selected.
        assertTrue(screen.iterables.get(2).kcSelected);
    }
}
