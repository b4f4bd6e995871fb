/*
 * Checks, after three frames of the shared game window, that the mod is loaded and its
 * black-and-white shader has compiled.
 */
package lorbeDex;

import com.evacipated.cardcrawl.modthespire.Loader;

import lorbeDex.util.Shaders;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

class StartTest
{
    @Test
    void theGameStartsWithTheModLoaded() throws Exception
    {
        GameWindow.frames(3);

        assertTrue(Loader.isModLoaded(LorbeDexMod.getModID()));
        assertTrue(Shaders.blackAndWhite.isCompiled());
    }
}
