/*
 * Runs a star-shaped session over TCP with Java object streams. On the host, an accept thread
 * opens a Connection for each player and starts a reader thread for it; a joining player has a
 * single Connection, to the host. Reader threads only queue messages, after the host has stamped
 * the sender id and relayed every request except join to the others. Process runs after each
 * CardCrawlGame update and drains the queue on the game thread. The session counter lets Leave cut
 * off all old threads at once, and players, data and selfID are state shared with the rest of the
 * mod.
 */
package lorbeDex.network.P2P;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.core.CardCrawlGame;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

import lorbeDex.LorbeDexMod;
import lorbeDex.chat.ChatConsole;
import lorbeDex.network.objects.other.NetworkStartingData;
import lorbeDex.patches.network.CreatureSyncPatches;
import lorbeDex.subscribers.TiSNetworkMessageSubscriber;
import lorbeDex.subscribers.TiSSubscribers;
import lorbeDex.util.NetworkMessage;
import lorbeDex.util.SpireLogger;

/**
 * The session. The host listens for players and passes every message on to the others; a player
 * who joins talks to the host only. Messages are read on the network threads and handled on the
 * game's thread, once a frame.
 */
public class P2PManager
{
    /**
     * The host always takes id 0; joiners are numbered from 1 upward in the order they connect.
     */
    public static final Integer HOST_ID = 0;

    public static P2PClientData data;
    public static ArrayList<P2PPlayer> players = new ArrayList<>();
    /**
     * Null outside a session; on a joiner it is set only when the welcome is processed.
     */
    public static Integer selfID;

    private static ServerSocket server;
    /**
     * Waits for players on the server; the port is free again only once it has ended.
     */
    private static Thread accept;
    /**
     * Guarded by its own monitor, because the accept and reader threads change or read it while
     * the game thread sends.
     */
    private static final ArrayList<Connection> connections = new ArrayList<>();
    /**
     * The only hand-off from the network threads to the game thread; it needs no lock, so readers
     * never wait on game logic.
     */
    private static final ConcurrentLinkedQueue<NetworkMessage> received = new ConcurrentLinkedQueue<>();
    /**
     * Only ever incremented, and reset only by Host, so ids are not reused within a session even
     * after a player leaves.
     */
    private static int nextID;
    /**
     * Counts sessions, so that a thread of an ended session can't reach the next one.
     */
    private static int session = 0;

    private static class Connection
    {
        final Socket socket;
        final ObjectOutputStream out;
        Integer playerID;

        Connection(Socket socket) throws IOException
        {
            this.socket = socket;
            // Flushing at once sends the stream header, which the peer's ObjectInputStream
            // constructor blocks until it reads.
            out = new ObjectOutputStream(socket.getOutputStream());
            out.flush();
        }

        /**
         * Synchronized because the game thread and reader threads may send on the same connection,
         * and interleaved writes would corrupt the stream.
         */
        synchronized void Send(NetworkMessage message)
        {
            try
            {
                out.writeObject(message);
                // reset clears the stream's record of objects already written, so an object that
                // is sent again after changing goes out with its new state instead of as a
                // back-reference to its first copy.
                out.reset();
                out.flush();
            }
            catch (IOException e)
            {
                // Failures are only logged; the connection is dropped only when its reader thread
                // fails and queues a disconnect.
                SpireLogger.Log("Could not send " + message.request + " to player " + playerID + " due to " + e);
            }
        }

        void Close()
        {
            try
            {
                socket.close();
            }
            catch (IOException ignored)
            {
            }
        }
    }

    /**
     * Starts a session that others can join on the port, with this player as its owner.
     */
    public static void Host(int port, P2PClientData sessionData, P2PPlayer self) throws IOException
    {
        // Leave clears any earlier session and bumps the counter, so the session number captured
        // below belongs to the new session.
        Leave();
        server = new ServerSocket(port);
        // Captured so the accept thread stops once a later Leave changes the counter.
        int thisSession = session;
        data = sessionData;
        self.id = HOST_ID;
        // Puts the host into players under id 0 before anyone can join.
        SetSelfData(self);
        nextID = HOST_ID + 1;
        LorbeDexMod.isConnected = true;

        // Each accepted socket gets the next id under the connections lock, then its own reader
        // thread.
        accept = new Thread(() -> {
            while (thisSession == session)
            {
                try
                {
                    Connection c = new Connection(server.accept());
                    synchronized (connections)
                    {
                        c.playerID = nextID++;
                        connections.add(c);
                    }
                    Listen(c, thisSession);
                }
                catch (IOException e)
                {
                    // Closing the server socket in Leave makes accept throw, which ends this
                    // thread.
                    return;
                }
            }
        }, "P2P host");
        // Daemon threads do not keep the game process alive when it exits.
        accept.setDaemon(true);
        accept.start();
        SpireLogger.Log("Hosting on port " + port);
    }

    /**
     * Joins the session of the host at the address; the session starts when the host's welcome
     * arrives.
     */
    public static void Join(String address, int port, P2PPlayer self) throws IOException
    {
        Leave();
        Connection c = new Connection(new Socket(address, port));
        c.playerID = HOST_ID;
        synchronized (connections)
        {
            connections.add(c);
        }
        // isConnected stays false until OnWelcome, so SendData would send nothing yet; the join
        // request is written straight to the connection instead.
        Listen(c, session);
        c.Send(new NetworkMessage(P2PRequests.join, self, null));
        SpireLogger.Log("Joining " + address + ":" + port);
    }

    /**
     * Ends the session for this player.
     */
    public static void Leave()
    {
        // Bumping the counter first means that when the sockets are closed below, their blocked
        // reads fail without queueing a disconnect for the old session.
        session++;
        try
        {
            if (server != null) server.close();
            // Waits at most a second for the accept thread to end, so the port is free before a
            // new Host binds it.
            if (accept != null) accept.join(1000);
        }
        catch (IOException | InterruptedException ignored)
        {
        }
        server = null;
        synchronized (connections)
        {
            for (Connection c : connections)
            {
                c.Close();
            }
            connections.clear();
        }
        // Drops messages still queued from the old session.
        received.clear();
        players.clear();
        data = null;
        selfID = null;
        CreatureSyncPatches.lastSent = null;
        ChatConsole.lines.clear();
        LorbeDexMod.isConnected = false;
    }

    private static void Listen(Connection c, int thisSession)
    {
        Thread reader = new Thread(() -> {
            try
            {
                ObjectInputStream in = new ObjectInputStream(c.socket.getInputStream());
                while (thisSession == session)
                {
                    NetworkMessage m = (NetworkMessage) in.readObject();
                    // On the host the sender id comes from the connection, not from the message,
                    // and every request but join is forwarded to all other players before being
                    // queued locally.
                    if (IsHost())
                    {
                        m.senderID = c.playerID;
                        if (!m.request.equals(P2PRequests.join)) SendToAll(m, c.playerID);
                    }
                    // Checked again because Leave may have run while the read was blocked.
                    if (thisSession == session) received.add(m);
                }
            }
            catch (IOException | ClassNotFoundException | ClassCastException e)
            {
                if (thisSession == session)
                {
                    // Any read failure, whether a closed socket or an unknown or wrong class,
                    // becomes a disconnect of that player, handled later on the game thread.
                    received.add(new NetworkMessage(P2PRequests.playerDisconnected, c.playerID, c.playerID));
                }
            }
        }, "P2P player " + c.playerID);
        reader.setDaemon(true);
        reader.start();
    }

    /**
     * A null exceptID sends to every connection; on a joiner that is only the host, which relays
     * the message to the rest.
     */
    private static void SendToAll(NetworkMessage m, Integer exceptID)
    {
        synchronized (connections)
        {
            for (Connection c : connections)
            {
                if (!c.playerID.equals(exceptID)) c.Send(m);
            }
        }
    }

    private static Connection ConnectionOf(Integer playerID)
    {
        synchronized (connections)
        {
            for (Connection c : connections)
            {
                if (c.playerID.equals(playerID)) return c;
            }
        }
        return null;
    }

    public static boolean IsHost()
    {
        return server != null;
    }

    /**
     * Sends to every other player. One value arrives as itself, several as an Object[].
     */
    public static void SendData(String request, Object... values)
    {
        if (!LorbeDexMod.isConnected) return;
        // With one value, as in SendData(playerGold, 50), the object is 50; with two or more it is
        // the Object[] itself. The message is not queued locally, so the sender never handles its
        // own message.
        SendToAll(new NetworkMessage(request, values.length == 1 ? values[0] : values, selfID), null);
    }

    /**
     * Handles the messages received since the last frame, in order.
     */
    public static void Process()
    {
        NetworkMessage m;
        // Join, welcome, registration and disconnect are handled here; every other request goes to
        // the analyzer and then to each network message subscriber.
        while ((m = received.poll()) != null)
        {
            if (m.request.equals(P2PRequests.join)) OnJoin(m);
            else if (m.request.equals(P2PRequests.welcome)) OnWelcome(m);
            else if (m.request.equals(P2PRequests.playerRegistered)) RegisterPlayer((P2PPlayer) m.object);
            else if (m.request.equals(P2PRequests.playerDisconnected)) OnDisconnect((Integer) m.object);
            else
            {
                P2PMessageAnalyzer.AnalyzeMessage(m);
                for (TiSNetworkMessageSubscriber s : TiSSubscribers.Get(TiSNetworkMessageSubscriber.class))
                {
                    s.onMessageReceive(m, m.request, m.object, m.senderID);
                }
            }
        }
    }

    /**
     * On the host: the new player gets its id and everything it needs, the others get the new
     * player.
     */
    private static void OnJoin(NetworkMessage m)
    {
        Connection c = ConnectionOf(m.senderID);
        // The connection is gone if the player disconnected before its join was processed.
        if (c == null) return;
        P2PPlayer p = (P2PPlayer) m.object;
        p.id = c.playerID;
        NetworkStartingData startingData = new NetworkStartingData();
        startingData.generateExtraData();
        // The welcome lists the current players plus the newcomer, whose id is already set, so the
        // joiner finds itself in the list.
        ArrayList<P2PPlayer> all = new ArrayList<>(players);
        all.add(p);
        c.Send(new NetworkMessage(P2PRequests.welcome, new Object[]{p.id, data, all, startingData}, selfID));
        // The newcomer is left out here because it learns of itself from the welcome.
        SendToAll(new NetworkMessage(P2PRequests.playerRegistered, p, selfID), p.id);
        RegisterPlayer(p);
    }

    @SuppressWarnings("unchecked")
    private static void OnWelcome(NetworkMessage m)
    {
        Object[] welcome = (Object[]) m.object;
        selfID = (Integer) welcome[0];
        data = (P2PClientData) welcome[1];
        // Replaces the whole list with the host's copy, including this player under the id the
        // host gave it.
        players = (ArrayList<P2PPlayer>) welcome[2];
        ((NetworkStartingData) welcome[3]).ParseAll();
        LorbeDexMod.isConnected = true;
        SpireLogger.Log("Joined as player " + selfID);
    }

    private static void RegisterPlayer(P2PPlayer p)
    {
        players.add(p);
        P2PCallbacks.OnPlayerRegistered();
    }

    /**
     * A player left. When the host is gone, so is the session.
     */
    private static void OnDisconnect(Integer playerID)
    {
        // Only a joiner ends the session when it loses id 0; a host never receives a disconnect
        // for its own id.
        if (playerID.equals(HOST_ID) && !IsHost())
        {
            SpireLogger.Log("Lost the connection to the host");
            Leave();
            return;
        }
        P2PPlayer p = GetPlayer(playerID);
        if (p == null) return;
        // The callback runs while the player is still in the list.
        P2PCallbacks.OnPlayerDisconnected();
        players.remove(p);
        // The host drops and closes the connection and tells everyone else; on joiners that
        // relayed message takes the same path up to here and stops.
        if (IsHost())
        {
            Connection c = ConnectionOf(playerID);
            synchronized (connections)
            {
                connections.remove(c);
            }
            if (c != null) c.Close();
            SendToAll(new NetworkMessage(P2PRequests.playerDisconnected, playerID, selfID), null);
        }
    }

    public static P2PPlayer GetSelf()
    {
        return GetPlayer(selfID);
    }

    /**
     * Null for an id no player has.
     */
    public static P2PPlayer GetPlayer(Integer id)
    {
        for (P2PPlayer p : players)
        {
            if (p.id.equals(id))
            {
                return p;
            }
        }
        return null;
    }

    public static void SetSelfData(P2PPlayer self)
    {
        // Removes any earlier self entry so that calling this again does not add a duplicate;
        // before selfID is set, GetSelf finds nothing and nothing is removed.
        players.remove(GetSelf());
        players.add(self);
        selfID = self.id;
    }

    public static int GetPlayerCountWithoutSelf()
    {
        return players.size() - 1;
    }

    /**
     * A postfix on CardCrawlGame.update, so queued messages are handled once per game frame on the
     * game thread.
     */
    @SpirePatch2(clz = CardCrawlGame.class, method = "update")
    public static class ProcessPatch
    {
        public static void Postfix()
        {
            Process();
        }
    }
}
