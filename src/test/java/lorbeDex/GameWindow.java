package lorbeDex;

import com.badlogic.gdx.Gdx;
import com.evacipated.cardcrawl.modthespire.Loader;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.input.InputHelper;
import com.megacrit.cardcrawl.screens.mainMenu.MainMenuScreen;

import java.io.File;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import skindex.SkindexGame;

import lorbeDex.chat.ChatConsole;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.screens.ScreenManager;
import lorbeDex.util.SpireHelp;
import lorbeDex.util.SpireVariables;

/**
 * Starts the game with the mods once per test run, as Loader.main does, in a hidden window, and
 * runs test code on the game's thread. The data folder starts empty but for the dev file, so the
 * developer's entries are on.
 */
public class GameWindow
{
    private static boolean started = false;

    public static synchronized void start() throws Exception
    {
        if (started) return;
        // Each test run starts from an empty data folder. Only the dev file's presence matters, so
        // it is created empty.
        SpireHelp.Files.DeleteDirectory(new File("multiplayer"));
        new File("multiplayer").mkdirs();
        new File("multiplayer/dev").createNewFile();
        Thread game = new Thread(() -> {
            try
            {
                Loader.main(new String[]{"--hidden"});
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }, "game");
        // Daemon, so the test JVM can end without closing the game.
        game.setDaemon(true);
        game.start();
        // Waits up to a minute, polling every 50 ms, for the app and the main menu.
        long end = System.currentTimeMillis() + 60000;
        while (Gdx.app == null || CardCrawlGame.mainMenuScreen == null)
        {
            if (System.currentTimeMillis() > end) throw new IllegalStateException("the game did not start");
            Thread.sleep(50);
        }
        // Set before frames, since frames calls run, which calls start and would otherwise launch
        // a second game.
        started = true;
        frames(2);
    }

    /** Runs the body on the game's thread, between two frames, and returns its result. */
    public static <T> T run(Callable<T> body) throws Exception
    {
        // Any test may come first, so each call starts the game if needed.
        start();
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try
            {
                result.complete(body.call());
            }
            catch (Throwable t)
            {
                result.completeExceptionally(t);
            }
        });
        try
        {
            // On timeout, the game thread's stack is attached to show where it hangs.
            return result.get(30, TimeUnit.SECONDS);
        }
        catch (java.util.concurrent.TimeoutException e)
        {
            for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet())
            {
                if (t.getKey().getName().equals("game")) e.addSuppressed(new Throwable("the game's thread: " + java.util.Arrays.toString(t.getValue())));
            }
            throw e;
        }
    }

    /** Lets the game update and render the given number of frames. */
    public static void frames(int count) throws Exception
    {
        for (int i = 0; i < count; i++)
        {
            // Each empty body waits for one posted runnable to run, so each counts as a frame.
            run(() -> null);
        }
    }

    /**
     * Lets the game run frames until the condition, checked on the game's thread, holds.
     */
    public static void await(Callable<Boolean> condition) throws Exception
    {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked once per frame. The ten seconds are measured only between
        // checks.
        while (!run(condition))
        {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
        }
    }

    /**
     * Ends what a test left on, on the game's thread: the session, an open screen or chat, the run
     * and its queued actions, the worn skin and a loaded save; the main menu is new.
     */
    public static void EndSessionAndRun() throws Exception
    {
        // One runnable, so no frame sees a half-ended state.
        run(() -> {
            P2PManager.Leave();
            ScreenManager.Close();
            if (ChatConsole.visible) ChatConsole.instance.Close();
            AbstractDungeon.currRoom = null;
            AbstractDungeon.player = null;
            AbstractDungeon.actionManager.actions.clear();
            SkindexGame.activePlayerSkin = null;
            SpireVariables.loadedSave = null;
            CardCrawlGame.mainMenuScreen = new MainMenuScreen();
            return null;
        });
    }

    /**
     * A left click at a point of the 1920x1080 layout, handled by the open screen of the mod, or
     * else by the run or the main menu. Call it on the game's thread.
     */
    public static void click(int x, int y)
    {
        InputHelper.mX = x;
        InputHelper.mY = y;
        InputHelper.justClickedLeft = true;
        // Only one of the three gets the click, and the flag is cleared so the next frame does not
        // see it again.
        if (ScreenManager.screen != null) ScreenManager.screen.update();
        else if (CardCrawlGame.isInARun()) AbstractDungeon.update();
        else CardCrawlGame.mainMenuScreen.update();
        InputHelper.justClickedLeft = false;
    }
}
