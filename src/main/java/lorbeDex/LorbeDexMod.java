package lorbeDex;

import com.evacipated.cardcrawl.modthespire.lib.SpireInitializer;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.core.CardCrawlGame;

/**
 * The mod's start. The loader calls initialize() before the game opens its window; the work that
 * needs the window runs from StartPatch, after the game's create.
 */
@SpireInitializer
public class LorbeDexMod
{
    public static boolean isConnected = false;

    public static String getModID()
    {
        return "lorbeDex";
    }

    public static void initialize()
    {
        System.out.println(getModID() + " initialized");
    }

    /**
     * Compatibility patches add their characters here, as postfixes.
     */
    public static void RegisterModdedChars()
    {
    }

    @SpirePatch2(clz = CardCrawlGame.class, method = "create")
    public static class StartPatch
    {
        public static void Postfix()
        {
            RegisterModdedChars();
        }
    }
}
