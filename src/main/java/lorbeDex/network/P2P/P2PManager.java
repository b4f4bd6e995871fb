package lorbeDex.network.P2P;

import java.util.ArrayList;

/**
 * The session: its data and its players, this one among them. data is null outside a session.
 */
public class P2PManager
{
    public static P2PClientData data;
    public static ArrayList<P2PPlayer> players = new ArrayList<>();
    public static Integer selfID;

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
        players.remove(GetSelf());
        players.add(self);
        selfID = self.id;
    }
}
