package lorbeDex.network.objects;

import java.io.Serializable;

/**
 * Base of the network forms of game objects.
 */
public abstract class NetworkClassObject implements Serializable
{
    static final long serialVersionUID = 1L;

    public static boolean IsNetworkClass(Class<?> c)
    {
        return NetworkClassObject.class.isAssignableFrom(c);
    }

    public static Object ConvertNetworkObject(Object o)
    {
        return o;
    }
}
