package lorbeDex;

import com.evacipated.cardcrawl.modthespire.lib.SpireInitializer;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.core.CardCrawlGame;

import java.io.File;

import lorbeDex.saves.objects.JSON.Version;
import lorbeDex.util.DevConfig;
import lorbeDex.util.FileLocations;
import lorbeDex.util.Shaders;
import lorbeDex.util.SpireLogger;
import lorbeDex.util.UIElements;

/**
 * The mod's start. The loader calls initialize() before the game opens its window; the work that
 * needs the window runs from StartPatch, after the game's create.
 */
@SpireInitializer
public class LorbeDexMod
{
    /**
     * The mod's version, the same as in its ModTheSpire.json.
     */
    public static Version version = new Version(6, 4, 13);

    public static boolean isConnected = false;

    public static String getModID()
    {
        return "lorbeDex";
    }

    public static void initialize()
    {
        SpireLogger.Log(getModID() + " initialized");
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
            DevConfig.isDeveloper = new File(FileLocations.devFile).exists();
            UIElements.Init();
            Shaders.Init();
            RegisterModdedChars();
        }
    }
}
