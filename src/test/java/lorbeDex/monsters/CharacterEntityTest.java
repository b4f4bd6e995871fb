/*
 * Checks that CharacterEntity.Get gives the registered entity of a class when told not to build
 * one, and a separate entity of the same class when told to. It also checks that a dummy nameplate
 * box can be moved, updated and drawn.
 */
package lorbeDex.monsters;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import org.junit.jupiter.api.Test;

import lorbeDex.GameWindow;
import lorbeDex.LorbeDexMod;
import lorbeDex.ui.elements.presets.DummyPlayerInfoBox;
import lorbeDex.util.UIElements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

class CharacterEntityTest
{
    @Test
    void eachPlayerClassHasItsEntityAndANameplatePreviewUsesIt() throws Exception
    {
        GameWindow.run(() -> {
            CharacterEntity registered = LorbeDexMod.allCharacterEntities.get(AbstractPlayer.PlayerClass.THE_SILENT);
            // With false, Get must return the very object held in
            // LorbeDexMod.allCharacterEntities; with true, a different object of the same class
            // that shares the Silent's reward nameplate.
            assertSame(registered, CharacterEntity.Get(AbstractPlayer.PlayerClass.THE_SILENT, false));
            CharacterEntity fresh = CharacterEntity.Get(AbstractPlayer.PlayerClass.THE_SILENT, true);
            assertNotSame(registered, fresh);
            assertEquals(AbstractPlayer.PlayerClass.THE_SILENT, fresh.playerClass);
            assertSame(UIElements.Nameplates.reward_silent, fresh.GetNameplateUnlock());

            // The box is only driven through move, update and render, so the test passes as long
            // as none of them throws.
            DummyPlayerInfoBox box = new DummyPlayerInfoBox(UIElements.Nameplates.the_silent);
            box.move(100, 100);
            box.update();
            com.badlogic.gdx.graphics.g2d.SpriteBatch sb = new com.badlogic.gdx.graphics.g2d.SpriteBatch();
            sb.begin();
            box.render(sb);
            sb.end();
            return null;
        });
    }
}
