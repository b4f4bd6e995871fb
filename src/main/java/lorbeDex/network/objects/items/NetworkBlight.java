/*
 * Wraps a blight with all its fields; ToStandard gives null when the blight's class can't be built
 * on this machine.
 */
package lorbeDex.network.objects.items;

import com.megacrit.cardcrawl.blights.AbstractBlight;

import lorbeDex.network.objects.NetworkClassObject;

/**
 * A blight as it travels between players.
 */
public class NetworkBlight extends NetworkClassObject
{
    static final long serialVersionUID = 1L;

    public NetworkBlight(AbstractBlight blight)
    {
        super(blight);
    }

    public AbstractBlight ToStandard()
    {
        return (AbstractBlight) MakeStandard();
    }
}
