/*
 * Registers the relay message analyzer as a network subscriber; init must run before relay updates
 * from peers are applied.
 */
package lorbeDex.modcompat.theunchained;

import lorbeDex.modcompat.theunchained.network.P2PMessageAnalyzer_Unchained;
import lorbeDex.subscribers.TiSSubscribers;

public class UnchainedManager
{
    public static void init()
    {
        TiSSubscribers.subscribe(new P2PMessageAnalyzer_Unchained());
    }
}
