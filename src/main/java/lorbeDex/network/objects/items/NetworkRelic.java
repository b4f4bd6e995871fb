/*
 * Turns a relic into its class name and field values, without its tips, and back.
 */
package lorbeDex.network.objects.items;

import com.megacrit.cardcrawl.relics.AbstractRelic;

import java.util.ArrayList;

import lorbeDex.network.objects.NetworkClassObject;

/**
 * A relic as it travels between players.
 */
public class NetworkRelic extends NetworkClassObject
{
    static final long serialVersionUID = 1L;

    public NetworkRelic(AbstractRelic relic)
    {
        // With tips skipped, the rebuilt relic keeps the tips its no-argument constructor made.
        super(relic, "tips");
    }

    public static NetworkRelic Generate(AbstractRelic relic)
    {
        return new NetworkRelic(relic);
    }

    public AbstractRelic ToStandard()
    {
        return (AbstractRelic) MakeStandard();
    }

    /**
     * Relics that can't be built here are left out.
     */
    public static ArrayList<AbstractRelic> ListToStandard(ArrayList<NetworkRelic> relics)
    {
        ArrayList<AbstractRelic> standard = new ArrayList<>();
        for (NetworkRelic r : relics)
        {
            AbstractRelic relic = r.ToStandard();
            // Relics that failed to build come back as null and are skipped, so indices need not
            // match the input list.
            if (relic != null) standard.add(relic);
        }
        return standard;
    }
}
