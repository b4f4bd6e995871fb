package lorbeDex.util;

import java.io.Serializable;

/**
 * One message between players: what it asks for, its payload (one value as itself, several as an
 * Object[]) and who sent it.
 */
public class NetworkMessage implements Serializable
{
    static final long serialVersionUID = 1L;

    public String request;
    /**
     * The payload, and each entry of an Object[], must be Serializable, or Java serialization
     * cannot write the message.
     */
    public Object object;
    public Integer senderID;

    public NetworkMessage(String request, Object object, Integer senderID)
    {
        this.request = request;
        this.object = object;
        this.senderID = senderID;
    }
}
