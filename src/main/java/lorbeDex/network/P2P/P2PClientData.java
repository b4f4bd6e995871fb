/*
 * Carries the seeds, game id, collected keys and settings that are sent to a joining player in the
 * welcome and with the embark message; being serializable lets it pass through the object streams.
 */
package lorbeDex.network.P2P;

import java.io.Serializable;
import java.util.ArrayList;

import lorbeDex.network.objects.settings.GameSettings;

/**
 * The session's shared data.
 */
public class P2PClientData implements Serializable
{
    static final long serialVersionUID = 1L;

    public Long gameSeed;
    public Long privateSeed;
    public Long gameID;
    public ArrayList<String> collectedKeys = new ArrayList<>();
    public GameSettings settings;

    public P2PClientData(GameSettings settings)
    {
        this.settings = settings;
    }
}
