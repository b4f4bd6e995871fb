package lorbeDex.subscribers;

import java.util.ArrayList;

/**
 * Everything that subscribed to the mod's events; each kind is asked where its event happens.
 */
public class TiSSubscribers
{
    public static ArrayList<Object> subscribers = new ArrayList<>();

    /**
     * Duplicates aren't checked: an object subscribed twice is asked twice.
     */
    public static void subscribe(Object subscriber)
    {
        subscribers.add(subscriber);
    }

    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> Get(Class<T> kind)
    {
        ArrayList<T> found = new ArrayList<>();
        for (Object s : subscribers)
        {
            if (kind.isInstance(s))
            {
                found.add((T) s);
            }
        }
        return found;
    }
}
