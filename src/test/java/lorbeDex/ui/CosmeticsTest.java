/*
 * Checks the cosmetics built at start: the nameplate and cursor tables in UIElements, lookup by
 * name, unlocking and who may use which item. It then checks how the equipped cursor draws the
 * game's cursor. The cursor test records draw colours through a RecordingBatch and sets P2P
 * session state for the connected case. Its finally block restores that state and reloads the
 * former cursor.
 */
package lorbeDex.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.core.CardCrawlGame;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import lorbeDex.GameWindow;
import lorbeDex.RecordingBatch;
import lorbeDex.LorbeDexMod;
import lorbeDex.network.P2P.P2PClientData;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PPlayer;
import lorbeDex.network.objects.other.NetworkColor;
import lorbeDex.saves.objects.JSON.PlayerPresetSave;
import lorbeDex.screens.Screen;
import lorbeDex.ui.elements.presets.Cursor;
import lorbeDex.ui.elements.presets.Nameplate;
import lorbeDex.util.SerializablePair;
import lorbeDex.util.UIElements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CosmeticsTest
{
    @Test
    void theStartBuildsTheCosmeticsAndTheyUnlockOnlyAsTheirRulesSay() throws Exception
    {
        GameWindow.run(() -> {
            assertEquals(36, UIElements.Nameplates.nameplates.size());
            assertEquals(7, UIElements.Cursors.cursors.size());
            assertSame(UIElements.ScreenUIs.basic, Screen.ui);
            assertSame(UIElements.Cursors.basic, Cursor.equippedCursor);

            assertSame(UIElements.Nameplates.the_spire, Nameplate.FromName("the_spire"));
            // An unknown name falls back to the basic entry for both nameplates and cursors.
            assertSame(UIElements.Nameplates.basic, Nameplate.FromName("no such plate"));
            assertSame(UIElements.Cursors.basic, Cursor.FromName("no such cursor"));

            Nameplate plate = UIElements.Nameplates.reward_ironclad;
            assertFalse(Nameplate.GetOwnedNameplates().contains(plate));
            // Unlock reports whether it changed anything: true the first time, false once the
            // plate is owned.
            assertTrue(plate.Unlock());
            assertFalse(plate.Unlock());
            assertTrue(Nameplate.GetOwnedNameplates().contains(plate));

            // Patreon items stay locked for a player who does not subscribe; a bundle opens its items.
            assertFalse(UIElements.Nameplates.starry.CanUse());
            assertFalse(UIElements.ScreenUIs.modern.CanUse());
            assertFalse(UIElements.Nameplates.streamer.CanUse());

            // The crown cursor unlocks and becomes owned in the same way.
            Cursor crown = UIElements.Cursors.crown;
            assertFalse(Cursor.GetOwnedCursors().contains(crown));
            assertTrue(crown.Unlock());
            assertTrue(Cursor.GetOwnedCursors().contains(crown));
            return null;
        });
    }

    @Test
    void theEquippedCursorReplacesTheGamesCursorTintedWithThePlayersColour() throws Exception
    {
        GameWindow.run(() -> {
            Cursor previous = Cursor.equippedCursor;
            // A fresh basic cursor whose layers are cut down to one, the first image, flagged
            // true; the asserts below show that layer drawn in the player's colour.
            Cursor tinted = new Cursor("basic", Cursor.UnlockMethod.FREE);
            Texture layer = tinted.selfImages.get(0).getValue();
            tinted.selfImages = new ArrayList<>();
            tinted.selfImages.add(new SerializablePair<>(true, layer));
            // Loading it makes CardCrawlGame.cursor.render draw this cursor; the finally block
            // loads the previous one back.
            tinted.Load();
            try
            {
                RecordingBatch sb = new RecordingBatch();
                CardCrawlGame.cursor.render(sb);
                // One shadow and the coloured layer; the game's own two draws do not happen.
                assertEquals(2, sb.drawnColors.size());
                // Index 1 is the coloured layer, drawn after the shadow; offline it takes the
                // preset's default colour.
                assertEquals(PlayerPresetSave.Get().GetDefaultColor(), sb.drawnColors.get(1));

                // Once connected, the colour comes from this player's P2P data, here RED.
                P2PPlayer self = new P2PPlayer();
                self.id = 1;
                self.playerColor = new NetworkColor(Color.RED);
                P2PManager.SetSelfData(self);
                P2PManager.data = new P2PClientData(null);
                LorbeDexMod.isConnected = true;
                sb = new RecordingBatch();
                CardCrawlGame.cursor.render(sb);
                assertEquals(Color.RED, sb.drawnColors.get(1));
            }
            finally
            {
                // Resets the connection flag, client data and player list, so later tests start
                // offline.
                LorbeDexMod.isConnected = false;
                P2PManager.data = null;
                P2PManager.players.clear();
                previous.Load();
            }
            return null;
        });
    }
}
