/*
 * Broadcasts local relay changes to peers, with one static method per request string in
 * P2PRequests_Unchained. Each method converts the creature to its UID and hands the request name
 * plus the values to P2PManager.SendData. The receiving analyzer unpacks those values by position.
 */
package lorbeDex.modcompat.theunchained.network;

import com.megacrit.cardcrawl.core.AbstractCreature;

import lorbeDex.network.P2P.P2PManager;
import lorbeDex.util.SpireHelp;

/**
 * These methods are called from the RelayPatches postfixes with the same arguments the local
 * helper call received.
 */
public class P2PMessageSender_Unchained {
    /**
     * Payload order is UID then amount; the analyzer reads index 0 and index 1 in that order.
     */
    public static void creatureAddedRelay(AbstractCreature creature, int newAmount)
    {
        P2PManager.SendData(P2PRequests_Unchained.creatureAddedRelay, SpireHelp.Gameplay.CreatureToUID(creature), newAmount);
    }

    public static void creatureAddedNextTurnRelayedDamage(AbstractCreature creature, int newAmount)
    {
        P2PManager.SendData(P2PRequests_Unchained.creatureAddedNextTurnRelayedDamage, SpireHelp.Gameplay.CreatureToUID(creature), newAmount);
    }

    public static void creatureAddedThisTurnRelayedDamage(AbstractCreature creature, int newAmount)
    {
        P2PManager.SendData(P2PRequests_Unchained.creatureAddedThisTurnRelayedDamage, SpireHelp.Gameplay.CreatureToUID(creature), newAmount);
    }

    /**
     * Lose messages append noAnimation as a third value, so the peer replays the same animation
     * choice.
     */
    public static void creatureLostRelay(AbstractCreature creature, int newAmount, boolean noAnimation)
    {
        P2PManager.SendData(P2PRequests_Unchained.creatureLostRelay, SpireHelp.Gameplay.CreatureToUID(creature), newAmount, noAnimation);
    }

    public static void creatureLostNextTurnRelayedDamage(AbstractCreature creature, int newAmount, boolean noAnimation)
    {
        P2PManager.SendData(P2PRequests_Unchained.creatureLostNextTurnRelayedDamage, SpireHelp.Gameplay.CreatureToUID(creature), newAmount, noAnimation);
    }

    public static void creatureLostThisTurnRelayedDamage(AbstractCreature creature, int newAmount, boolean noAnimation)
    {
        P2PManager.SendData(P2PRequests_Unchained.creatureLostThisTurnRelayedDamage, SpireHelp.Gameplay.CreatureToUID(creature), newAmount, noAnimation);
    }
}
