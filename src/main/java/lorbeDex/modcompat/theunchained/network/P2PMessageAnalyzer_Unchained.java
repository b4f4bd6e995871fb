/*
 * Applies relay changes reported by a peer to the matching local creature. Each request string
 * selects one branch. The payload is the Object array built by the sender: the creature UID, the
 * amount and, for the three lose requests, the noAnimation flag. The creature is found from its
 * UID, then the matching RelayHelpers call is made with its RelayPatches sync flag cleared, so the
 * postfix patch on that helper does not send the change straight back out. Messages with any other
 * request string pass every check untouched.
 */
package lorbeDex.modcompat.theunchained.network;

import com.megacrit.cardcrawl.core.AbstractCreature;

import lorbeDex.modcompat.theunchained.patches.RelayPatches;
import lorbeDex.subscribers.TiSNetworkMessageSubscriber;
import lorbeDex.util.NetworkMessage;
import lorbeDex.util.SpireHelp;

import theUnchainedMod.patches.RelayHelpers;

public class P2PMessageAnalyzer_Unchained implements TiSNetworkMessageSubscriber {
    /**
     * Called for each network message delivered to subscribers; the six request names are
     * distinct, so at most one branch below runs per message.
     */
    @Override
    public void onMessageReceive(NetworkMessage message, String messageRequest, Object messageObject, Integer senderId) {
        if (messageRequest.equals(P2PRequests_Unchained.creatureAddedRelay))
        {
            // Element order must match P2PMessageSender_Unchained: index 0 is the UID string,
            // index 1 the boxed amount.
            Object[] objectArr = (Object[])messageObject;

            String creatureId = (String) objectArr[0];
            Integer newAmount = (Integer) objectArr[1];

            // If this lookup gives null, the message is dropped without any change.
            AbstractCreature creature = SpireHelp.Gameplay.UIDToCreature(creatureId);

            if (creature != null) {
                // The previous flag value is restored afterwards instead of forcing true, so a
                // flag already cleared by an enclosing call stays cleared. Example: the flag is
                // true and is set false, addRelay runs and its postfix sends nothing, then the
                // flag goes back to true.
                boolean temp = RelayPatches.sync_addRelay;
                RelayPatches.sync_addRelay = false;
                RelayHelpers.addRelay(newAmount, creature);
                RelayPatches.sync_addRelay = temp;
            }
        }

        if (messageRequest.equals(P2PRequests_Unchained.creatureAddedNextTurnRelayedDamage))
        {
            Object[] objectArr = (Object[])messageObject;

            String creatureId = (String) objectArr[0];
            Integer newAmount = (Integer) objectArr[1];

            AbstractCreature creature = SpireHelp.Gameplay.UIDToCreature(creatureId);

            if (creature != null) {
                boolean temp = RelayPatches.sync_addNextTurnRelayedDamage;
                RelayPatches.sync_addNextTurnRelayedDamage = false;
                RelayHelpers.addNextTurnRelayedDamage(newAmount, creature);
                RelayPatches.sync_addNextTurnRelayedDamage = temp;
            }
        }

        if (messageRequest.equals(P2PRequests_Unchained.creatureAddedThisTurnRelayedDamage))
        {
            Object[] objectArr = (Object[])messageObject;

            String creatureId = (String) objectArr[0];
            Integer newAmount = (Integer) objectArr[1];

            AbstractCreature creature = SpireHelp.Gameplay.UIDToCreature(creatureId);

            if (creature != null) {
                boolean temp = RelayPatches.sync_addThisTurnRelayedDamage;
                RelayPatches.sync_addThisTurnRelayedDamage = false;
                RelayHelpers.addThisTurnRelayedDamage(newAmount, creature);
                RelayPatches.sync_addThisTurnRelayedDamage = temp;
            }
        }

        if (messageRequest.equals(P2PRequests_Unchained.creatureLostRelay))
        {
            Object[] objectArr = (Object[])messageObject;

            String creatureId = (String) objectArr[0];
            Integer newAmount = (Integer) objectArr[1];
            // Lose requests carry a third element, the noAnimation flag, which is passed to the
            // helper unchanged.
            Boolean noAnimation = (Boolean) objectArr[2];

            AbstractCreature creature = SpireHelp.Gameplay.UIDToCreature(creatureId);

            if (creature != null) {
                boolean temp = RelayPatches.sync_loseRelay;
                RelayPatches.sync_loseRelay = false;
                RelayHelpers.loseRelay(newAmount, noAnimation, creature);
                RelayPatches.sync_loseRelay = temp;
            }
        }

        if (messageRequest.equals(P2PRequests_Unchained.creatureLostNextTurnRelayedDamage))
        {
            Object[] objectArr = (Object[])messageObject;

            String creatureId = (String) objectArr[0];
            Integer newAmount = (Integer) objectArr[1];
            Boolean noAnimation = (Boolean) objectArr[2];

            AbstractCreature creature = SpireHelp.Gameplay.UIDToCreature(creatureId);

            if (creature != null) {
                boolean temp = RelayPatches.sync_loseNextTurnRelayedDamage;
                RelayPatches.sync_loseNextTurnRelayedDamage = false;
                RelayHelpers.loseNextTurnRelayedDamage(newAmount, noAnimation, creature);
                RelayPatches.sync_loseNextTurnRelayedDamage = temp;
            }
        }

        if (messageRequest.equals(P2PRequests_Unchained.creatureLostThisTurnRelayedDamage))
        {
            Object[] objectArr = (Object[])messageObject;

            String creatureId = (String) objectArr[0];
            Integer newAmount = (Integer) objectArr[1];
            Boolean noAnimation = (Boolean) objectArr[2];

            AbstractCreature creature = SpireHelp.Gameplay.UIDToCreature(creatureId);

            if (creature != null) {
                // Same save, clear, call, restore pattern as the other branches; the helper
                // receives the amount, noAnimation and creature in that order.
                boolean temp = RelayPatches.sync_loseThisTurnRelayedDamage;
                RelayPatches.sync_loseThisTurnRelayedDamage = false;
                RelayHelpers.loseThisTurnRelayedDamage(newAmount, noAnimation, creature);
                RelayPatches.sync_loseThisTurnRelayedDamage = temp;
            }
        }
    }
}
