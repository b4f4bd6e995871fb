package lorbeDex.util;

import java.io.Serializable;

/**
 * A key and a value that can travel in Java serialization and in JSON.
 */
public class SerializablePair<K, V> implements Serializable
{
    static final long serialVersionUID = 1L;

    /**
     * The pair serializes only when key and value do. It has no equals, so two pairs compare by
     * identity.
     */
    private K key;
    private V value;

    public SerializablePair(K key, V value)
    {
        this.key = key;
        this.value = value;
    }

    public K getKey()
    {
        return key;
    }

    public V getValue()
    {
        return value;
    }
}
