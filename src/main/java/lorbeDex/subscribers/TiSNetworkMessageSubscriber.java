package lorbeDex.subscribers;

import lorbeDex.util.NetworkMessage;

/**
 * Told of every message received from another player.
 */
public interface TiSNetworkMessageSubscriber
{
    /**
     * Called once for each received message, with the id of the sender.
     */
    void onMessageReceive(NetworkMessage message, String messageRequest, Object messageObject, Integer senderId);
}
