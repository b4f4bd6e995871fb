/*
 * Tests the peer-to-peer session from both sides over loopback: first the game hosts while a Peer
 * joins as guest, then the game joins while a Peer plays host. The first test passes messages both
 * ways through P2PManager and a subscriber registered with LorbeDexMod, then checks that the host
 * stays connected after the guest's socket closes and can host again on the same port. The second
 * test feeds a hand-built welcome to a joining game, checks that the game adopts the id, settings
 * and starting data, and checks that it drops the session when the host closes. Game-side calls go
 * through GameWindow.run, and GameWindow.await waits for effects of messages that arrive from the
 * peer.
 */
package lorbeDex.network;

import com.badlogic.gdx.graphics.Color;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

import java.io.Serializable;
import java.net.ServerSocket;
import java.util.ArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import lorbeDex.GameWindow;
import lorbeDex.LorbeDexMod;
import lorbeDex.network.P2P.P2PClientData;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PPlayer;
import lorbeDex.network.P2P.P2PRequests;
import lorbeDex.network.objects.other.NetworkColor;
import lorbeDex.network.objects.other.NetworkStartingData;
import lorbeDex.network.objects.settings.GameSettings;
import lorbeDex.subscribers.TiSNetworkMessageSubscriber;
import lorbeDex.subscribers.TiSSubscribers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SessionTest
{
    /**
     * Sets only a name, class and gold colour; it serves both as the game's own player and as the
     * object a Peer sends in join and changedPlayerData.
     */
    static P2PPlayer Player(String name, AbstractPlayer.PlayerClass playerClass)
    {
        P2PPlayer p = new P2PPlayer();
        p.username = name;
        p.playerClass = playerClass;
        p.playerColor = new NetworkColor(Color.GOLD);
        return p;
    }


    /**
     * JUnit runs this after every test, failed ones included, so no test starts inside a session
     * an earlier one left open.
     */
    @AfterEach
    void leave() throws Exception
    {
        GameWindow.EndSessionAndRun();
    }

    @Test
    void aHostTakesAPlayerPassesMessagesBothWaysLetsItLeaveAndHostsAgainOnItsPort() throws Exception
    {
        // This port is used twice: once by the first Host, and again for the second Host at the
        // end.
        int port = Peer.FreePort();
        ArrayList<Object[]> delivered = new ArrayList<>();
        // Each message handed to subscribers is stored as request, object and sender id. The
        // guest's five sends below must all arrive here, which is why the test waits for a size of
        // exactly 5.
        TiSNetworkMessageSubscriber subscriber = (message, request, object, senderId) -> delivered.add(new Object[]{request, object, senderId});
        LorbeDexMod.subscribe(subscriber);
        // The finally block takes the subscriber out of TiSSubscribers.subscribers, so it does not
        // keep recording during later tests.
        try
        {
            GameWindow.run(() -> {
                P2PManager.Host(port, new P2PClientData(new GameSettings(GameSettings.Presets.RECOMMENDED)), Player("host", AbstractPlayer.PlayerClass.IRONCLAD));
                return null;
            });
            assertTrue(LorbeDexMod.isConnected);

            // Closing this socket at the end of the block is how the guest leaves, and that exit
            // is what the wait after the block expects.
            try (Peer guest = Peer.Connect(port))
            {
                // The sender id is null because the guest has no id before the host answers.
                guest.Send(P2PRequests.join, Player("guest", AbstractPlayer.PlayerClass.DEFECT), null);
                // The welcome layout is assigned id, client data, player list, starting data, the
                // same one the second test sends by hand. Slot 0 holds the guest's id, 1, and slot
                // 2 holds host plus guest.
                Object[] welcome = (Object[]) guest.Receive(P2PRequests.welcome).object;
                assertEquals(1, welcome[0]);
                assertEquals(2, ((ArrayList<?>) welcome[2]).size());
                // The welcome only shows that the guest got an answer; this waits until the host's
                // own list also holds both players.
                GameWindow.await(() -> P2PManager.players.size() == 2);

                // A SendData call with one value arrives as that bare value (5). A call with
                // several values arrives as an Object[] ({"a", 2}). UpdateExtraData arrives as a
                // playerExtraData message of {key, value}.
                GameWindow.run(() -> {
                    P2PManager.SendData("one", 5);
                    P2PManager.SendData("two", "a", 2);
                    P2PManager.GetSelf().UpdateExtraData("mask", true, true);
                    return null;
                });
                // Receive throws away every message with another request, so these reads must
                // follow send order. Reading "two" first would drop "one".
                assertEquals(5, guest.Receive("one").object);
                assertArrayEquals(new Object[]{"a", 2}, (Object[]) guest.Receive("two").object);
                assertArrayEquals(new Object[]{"mask", true}, (Object[]) guest.Receive(P2PRequests.playerExtraData).object);

                // The first four sends update the guest's entry on the host: class, gold, extra
                // data, and a trade status packed as {status, null, null}. The fifth is a custom
                // request.
                P2PPlayer changed = Player("guest", AbstractPlayer.PlayerClass.THE_SILENT);
                guest.Send(P2PRequests.changedPlayerData, changed, null);
                guest.Send(P2PRequests.playerGold, 55, null);
                guest.Send(P2PRequests.playerExtraData, new Object[]{"key", true}, null);
                guest.Send(P2PRequests.playerTradeStatus, new Object[]{P2PPlayer.TradingStatus.REQUESTED, null, null}, null);
                guest.Send("hello", "there", null);
                GameWindow.await(() -> delivered.size() == 5);
                P2PPlayer seen = P2PManager.GetPlayer(1);
                assertEquals(AbstractPlayer.PlayerClass.THE_SILENT, seen.playerClass);
                assertEquals(55, seen.gold);
                assertEquals(Boolean.TRUE, seen.getExtraData("key"));
                assertEquals(P2PPlayer.TradingStatus.REQUESTED, seen.tradingStatus);
                // The guest sent null as sender, yet the message reaches subscribers stamped with
                // id 1, the id the host gave this connection.
                assertArrayEquals(new Object[]{"hello", "there", 1}, delivered.get(4));
            }

            // The guest's exit must shrink the list back to the host alone, without ending the
            // session.
            GameWindow.await(() -> P2PManager.players.size() == 1);
            assertTrue(LorbeDexMod.isConnected);
            // The test passes only if this second Host on the port just released completes without
            // throwing.
            GameWindow.run(() -> {
                P2PManager.Host(port, new P2PClientData(new GameSettings(GameSettings.Presets.RECOMMENDED)), Player("host", AbstractPlayer.PlayerClass.IRONCLAD));
                return null;
            });
        }
        finally
        {
            TiSSubscribers.subscribers.remove(subscriber);
        }
    }

    /** Records the entries it is given, as a mod's patch on parse would. */
    static class RecordingStartingData extends NetworkStartingData implements Serializable
    {
        /**
         * The list is static because the object that parse is called on is the copy the game
         * deserializes from the stream, not the instance built in the test. Nothing clears it, so
         * the assertion below counts on this test being its only user.
         */
        static ArrayList<String> parsed = new ArrayList<>();

        @Override
        public void parse(String id, Object object)
        {
            // Each entry is stored as "id=value", so the merchant entry with 300 becomes
            // "merchant=300".
            parsed.add(id + "=" + object);
        }
    }

    @Test
    void aJoiningPlayerTakesTheHostsDataAndEndsWithTheHost() throws Exception
    {
        // A server on port 0 plays the host; the game connects to it as a client.
        try (ServerSocket server = new ServerSocket(0))
        {
            GameWindow.run(() -> {
                // The game's connection waits in the server's backlog, so accepting after Join
                // returns still works. Accept gives up after 10 seconds.
                P2PManager.Join("127.0.0.1", server.getLocalPort(), Player("guest", AbstractPlayer.PlayerClass.DEFECT));
                return null;
            });
            try (Peer host = Peer.Accept(server))
            {
                // The joining game's first message is join with its own player. The test reuses
                // that object as the guest entry and gives it id 7.
                P2PPlayer self = (P2PPlayer) host.Receive(P2PRequests.join).object;
                self.id = 7;
                P2PPlayer owner = Player("host", AbstractPlayer.PlayerClass.IRONCLAD);
                owner.id = 0;
                ArrayList<P2PPlayer> players = new ArrayList<>();
                players.add(owner);
                players.add(self);
                RecordingStartingData startingData = new RecordingStartingData();
                startingData.addExtraData("merchant", 300);
                // Slot 0 and the guest's entry agree on id 7. HELL settings are used so that
                // adopting the host's settings is visible. The sender id is 0, the owner's id.
                host.Send(P2PRequests.welcome, new Object[]{7, new P2PClientData(new GameSettings(GameSettings.Presets.HELL)), players, startingData}, 0);
                host.Send(P2PRequests.playerGold, 10, 0);

                // The gold message was sent after the welcome, so waiting for its effect also
                // covers the welcome sent before it.
                GameWindow.await(() -> P2PManager.GetPlayer(0) != null && P2PManager.GetPlayer(0).gold == 10);
                assertTrue(LorbeDexMod.isConnected);
                assertEquals(7, P2PManager.GetSelf().id);
                assertEquals(GameSettings.Presets.HELL, P2PManager.data.settings.preset);
                // The single entry shows that the one extra-data item reached parse exactly once.
                assertEquals("[merchant=300]", RecordingStartingData.parsed.toString());
            }
            // Closing the host's socket must end the game's session: it is disconnected, data is
            // null and no players remain.
            GameWindow.await(() -> !LorbeDexMod.isConnected);
            assertNull(P2PManager.data);
            assertFalse(P2PManager.players.iterator().hasNext());
        }
    }
}
