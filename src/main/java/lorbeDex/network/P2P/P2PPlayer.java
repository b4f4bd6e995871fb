package lorbeDex.network.P2P;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import java.io.Serializable;

import lorbeDex.network.objects.other.NetworkColor;

/**
 * A player of the session, as every player knows it.
 */
public class P2PPlayer implements Serializable
{
    static final long serialVersionUID = 1L;

    public Integer id;
    public String username;
    public NetworkColor playerColor;
    public AbstractPlayer.PlayerClass playerClass;

    /**
     * Called on a player read back from a save.
     */
    public void PostSaveLoad()
    {
    }
}
