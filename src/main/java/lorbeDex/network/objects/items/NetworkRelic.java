package lorbeDex.network.objects.items;

import java.io.Serializable;

import lorbeDex.network.objects.NetworkClassObject;

/**
 * A relic as it travels over the network.
 */
public class NetworkRelic extends NetworkClassObject implements Serializable
{
    static final long serialVersionUID = 1L;
}
