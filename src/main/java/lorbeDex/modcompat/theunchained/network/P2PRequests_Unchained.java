/*
 * Holds the request names that tag relay messages when they are sent and select the handling
 * branch when they arrive; each value must be unique and identical on both peers.
 */
package lorbeDex.modcompat.theunchained.network;

public class P2PRequests_Unchained {
    public static String creatureAddedRelay = "unchained_creatureAddedRelay";
    public static String creatureAddedNextTurnRelayedDamage = "unchained_creatureAddedNextTurnRelayedDamageAmount";
    public static String creatureAddedThisTurnRelayedDamage = "unchained_creatureAddedThisTurnRelayedDamageAmount";

    public static String creatureLostRelay = "unchained_creatureLostRelay";
    public static String creatureLostNextTurnRelayedDamage = "unchained_creatureLostNextTurnRelayedDamageAmount";
    public static String creatureLostThisTurnRelayedDamage = "unchained_creatureLostThisTurnRelayedDamageAmount";

}
