/*
 * Checks which mods are loaded, starts a run from the main menu and waits for it, then clicks one
 * screen point until the run is won and left.
 */
package lorbeDex;

import com.evacipated.cardcrawl.modthespire.Loader;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.rooms.VictoryRoom;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Runs in its own test run, started with the mod and the skin mod alone (see pom.xml).
 */
class WithoutOtherModsTest
{
    @Test
    void theGameStartsAndPlaysARunWithoutTheOtherMods() throws Exception
    {
        GameWindow.run(() -> {
            assertTrue(Loader.isModLoaded(LorbeDexMod.getModID()));
            assertFalse(Loader.isModLoaded("downfall") || Loader.isModLoaded("duelistmod") || Loader.isModLoaded("marisa") || Loader.isModLoaded("TheUnchainedMod"));
            // With none of the listed mods loaded, exactly four character entities are registered.
            assertEquals(4, LorbeDexMod.allCharacterEntities.size());
            // No mod screen or run is open, so this click goes to the main menu; the run only
            // begins in a later frame, hence the await.
            GameWindow.click(250, 540);
            return null;
        });
        GameWindow.await(CardCrawlGame::isInARun);
        GameWindow.run(() -> {
            // With a run on, each click goes to AbstractDungeon.update; three must reach the
            // victory room and a fourth ends the run.
            for (int i = 0; i < 3; i++) GameWindow.click(1700, 100);
            assertInstanceOf(VictoryRoom.class, AbstractDungeon.getCurrRoom());
            GameWindow.click(1700, 100);
            assertFalse(CardCrawlGame.isInARun());
            return null;
        });
    }
}
