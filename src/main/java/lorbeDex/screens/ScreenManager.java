package lorbeDex.screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.core.GameCursor;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import lorbeDex.chat.ChatConsole;
import lorbeDex.util.SpireLogger;

/**
 * Holds the mod's open screen, drawn over the game until it closes, and drives the chat.
 */
public class ScreenManager
{
    public static Screen screen;

    /**
     * In a run, the room under an open screen takes no input.
     */
    public static void Open(Screen newScreen)
    {
        screen = newScreen;
        AbstractDungeon.isScreenUp = CardCrawlGame.isInARun();
        // init runs after screen is set, so code in init that reads ScreenManager.screen sees the
        // new screen.
        newScreen.init();

        String line = newScreen.GetOnScreenOpenLine();
        if (line != null)
        {
            SpireLogger.Log(line);
        }
    }

    public static void Open(Class<? extends Screen> screenClass)
    {
        try
        {
            // Needs a public no-argument constructor. Otherwise the error is logged and the
            // current screen stays open.
            Open(screenClass.newInstance());
        }
        catch (InstantiationException | IllegalAccessException e)
        {
            SpireLogger.LogError("Could not open " + screenClass.getName() + " due to " + e, SpireLogger.ErrorType.NON_FATAL);
        }
    }

    public static void Close()
    {
        screen = null;
        AbstractDungeon.isScreenUp = false;
    }

    @SpirePatch2(clz = CardCrawlGame.class, method = "update")
    public static class UpdatePatch
    {
        public static void Postfix()
        {
            if (screen != null)
            {
                screen.update();
            }
            // The chat updates every frame, whether or not a screen is open.
            ChatConsole.instance.update();
        }
    }

    /**
     * The screen is drawn over the game, and the chat over the screen, under the cursor.
     */
    @SpirePatch2(clz = GameCursor.class, method = "render")
    public static class RenderPatch
    {
        public static void Prefix(SpriteBatch sb)
        {
            if (screen != null)
            {
                screen.render(sb);
            }
            ChatConsole.instance.render(sb);
        }
    }
}
