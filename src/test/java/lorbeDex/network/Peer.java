package lorbeDex.network;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import lorbeDex.GameWindow;
import lorbeDex.network.P2P.P2PClientData;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PPlayer;
import lorbeDex.network.P2P.P2PRequests;
import lorbeDex.network.objects.settings.GameSettings;
import lorbeDex.util.NetworkMessage;

/**
 * Another player on the loopback, speaking the session's messages as a second copy of the game
 * would.
 */
public class Peer implements AutoCloseable
{
    private final Socket socket;
    private final ObjectOutputStream out;
    private final ObjectInputStream in;

    private Peer(Socket socket) throws IOException
    {
        this.socket = socket;
        // Reads that wait more than ten seconds throw, so a test waiting for a message the game
        // never sends fails instead of hanging.
        socket.setSoTimeout(10000);
        // The output stream is made and flushed first because the ObjectInputStream constructor
        // blocks until it reads the other side's stream header; if both ends opened input first,
        // both would wait forever.
        out = new ObjectOutputStream(socket.getOutputStream());
        out.flush();
        in = new ObjectInputStream(socket.getInputStream());
    }

    public static Peer Connect(int port) throws IOException
    {
        return new Peer(new Socket("127.0.0.1", port));
    }

    public static Peer Accept(ServerSocket server) throws IOException
    {
        // accept() also gives up after ten seconds.
        server.setSoTimeout(10000);
        return new Peer(server.accept());
    }

    public static int FreePort() throws IOException
    {
        // Port 0 lets the system choose; the socket is closed on return, so the port is only
        // likely, not certain, to still be free when used.
        try (ServerSocket s = new ServerSocket(0))
        {
            return s.getLocalPort();
        }
    }

    /**
     * Hosts a session in the game, on a free port, and joins it as a player called "mate" whose
     * class is given.
     */
    public static Peer JoinHostedGame(AbstractPlayer.PlayerClass mateClass) throws Exception
    {
        int port = FreePort();
        GameWindow.run(() -> {
            P2PManager.Host(port, new P2PClientData(new GameSettings(GameSettings.Presets.RECOMMENDED)), P2PPlayer.FromPresets());
            return null;
        });
        Peer peer = Connect(port);
        P2PPlayer mate = new P2PPlayer();
        mate.username = "mate";
        mate.playerClass = mateClass;
        peer.Send(P2PRequests.join, mate, null);
        peer.Receive(P2PRequests.welcome);
        GameWindow.await(() -> P2PManager.players.size() == 2);
        return peer;
    }

    public void Send(String request, Object object, Integer senderID) throws IOException
    {
        out.writeObject(new NetworkMessage(request, object, senderID));
        // reset() drops the stream's memory of objects already written, so a changed object sent
        // again goes out whole, not as a reference to the old copy.
        out.reset();
        out.flush();
    }

    /**
     * The next message with this request, the ones before it passed over; with null, the next
     * message.
     */
    public NetworkMessage Receive(String request) throws Exception
    {
        while (true)
        {
            NetworkMessage m = (NetworkMessage) in.readObject();
            // Messages with other requests are read and thrown away; a later Receive for them will
            // not find them.
            if (request == null || m.request.equals(request)) return m;
        }
    }

    @Override
    public void close() throws IOException
    {
        socket.close();
    }
}
