/*
 * Tests a two-player chat round trip. A Peer joins as a teammate, and the local player starts a
 * run, opens the chat and right-clicks a monster, a relic and a card to put tags into the chat
 * text, then sends it. The peer gets the raw tagged text, and its own tagged reply shows locally
 * as colour markup. Leaving the session empties the chat.
 */
package lorbeDex.chat;

import com.badlogic.gdx.Gdx;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.Hitbox;
import com.megacrit.cardcrawl.helpers.input.InputHelper;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import lorbeDex.GameWindow;
import lorbeDex.RecordingBatch;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PRequests;
import lorbeDex.network.Peer;
import lorbeDex.util.Reflection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ChatTest
{
    /** A right click on the hitbox, seen by the object's update. */
    static void RightClick(Hitbox hb, Runnable update)
    {
        // The cursor goes to the hitbox centre, cast down to whole pixels, so the hitbox counts as
        // hovered.
        InputHelper.mX = (int) hb.cX;
        InputHelper.mY = (int) hb.cY;
        InputHelper.justClickedRight = true;
        update.run();
        // Cleared so no later update sees a second right click.
        InputHelper.justClickedRight = false;
    }

    @AfterEach
    void end() throws Exception
    {
        GameWindow.EndSessionAndRun();
    }

    @Test
    void aPlayerTagsAMonsterARelicAndACardAndTheOthersSeeTheWordsInColour() throws Exception
    {
        // Leaving the try block closes the peer even when an assertion fails.
        try (Peer mate = Peer.JoinHostedGame(AbstractPlayer.PlayerClass.DEFECT))
        {

            GameWindow.run(() -> {
                AbstractDungeon.player = new AbstractPlayer("THE IRONCLAD", AbstractPlayer.PlayerClass.IRONCLAD);
                AbstractDungeon.startRun(null);
                AbstractDungeon.nextRoom();
                AbstractDungeon.nextRoom();
                AbstractDungeon.update();
                ChatConsole.instance.Open();

                RecordingBatch sb = new RecordingBatch();
                sb.begin();
                CardCrawlGame.cursor.render(sb);
                sb.end();
                assertSame(ChatTargeting.Enums.FLAG, Reflection.getFieldValue("type", CardCrawlGame.cursor));
                // With the chat open the cursor is in FLAG targeting and draws two images.
                assertEquals(2, sb.drawnColors.size());

                RightClick(AbstractDungeon.getMonsters().monsters.get(1).hb, () -> AbstractDungeon.getMonsters().monsters.get(1).update());
                RightClick(AbstractDungeon.player.relics.get(0).hb, () -> AbstractDungeon.player.relics.get(0).update());
                RightClick(AbstractDungeon.player.masterDeck.group.get(0).hb, () -> {
                    AbstractDungeon.player.masterDeck.group.get(0).update();
                    AbstractDungeon.player.masterDeck.group.get(0).update();
                });
                // M1 is CreatureToUID's tag for the monster at index 1 of the room.
                assertTrue(ChatConsole.currentText.startsWith(" {CM1:#rSlaverC} {R"));
                assertTrue(ChatConsole.currentText.contains(":#FF8C00RelicR} {A"));
                assertTrue(ChatConsole.currentText.endsWith(":#D3D3D3StrikeA} "));

                // The chat now owns the input processor; '\r' sends, and the local line shows tags
                // as colour markup.
                Gdx.input.getInputProcessor().keyTyped('!');
                Gdx.input.getInputProcessor().keyTyped('\r');
                assertTrue(ChatConsole.lines.get(ChatConsole.lines.size() - 1).contains("[#FF8C00]Relic[] [#D3D3D3]Strike[] !"));
                return null;
            });
            String sent = (String) mate.Receive(P2PRequests.chatMessage).object;
            assertTrue(sent.endsWith("StrikeA} !"));

            mate.Send(P2PRequests.chatMessage, "look {CM0:#yLouseC} there", null);
            // The reply arrives over the network in a later frame, so it is awaited; its M0 tag
            // with #y becomes [GOLD]Louse[].
            GameWindow.await(() -> ChatConsole.lines.get(ChatConsole.lines.size() - 1).equals("mate: look [GOLD]Louse[] there"));

            // A new session starts with an empty chat.
            GameWindow.run(() -> {
                P2PManager.Leave();
                return null;
            });
            // Read off the game's thread once the Leave call has finished there.
            assertTrue(ChatConsole.lines.isEmpty());
        }
    }
}
