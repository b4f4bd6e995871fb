// Stand-in for the Unchained mod's relay: how much relay, and relayed damage for this turn and the next, each creature holds.
package theUnchainedMod.patches;

import com.megacrit.cardcrawl.core.AbstractCreature;

import java.util.Map;
import java.util.WeakHashMap;

public class RelayHelpers {
    public static Map<AbstractCreature, Integer> relay = new WeakHashMap<>();
    public static Map<AbstractCreature, Integer> nextTurnRelayedDamage = new WeakHashMap<>();
    public static Map<AbstractCreature, Integer> thisTurnRelayedDamage = new WeakHashMap<>();

    public static void addRelay(int relayAmount, AbstractCreature creature) {
        relay.merge(creature, relayAmount, Integer::sum);
    }

    public static void addNextTurnRelayedDamage(int relayedDamageAmount, AbstractCreature creature) {
        nextTurnRelayedDamage.merge(creature, relayedDamageAmount, Integer::sum);
    }

    public static void addThisTurnRelayedDamage(int relayedDamageAmount, AbstractCreature creature) {
        thisTurnRelayedDamage.merge(creature, relayedDamageAmount, Integer::sum);
    }

    public static void loseRelay(int amount, boolean noAnimation, AbstractCreature creature) {
        relay.merge(creature, -amount, Integer::sum);
    }

    public static void loseNextTurnRelayedDamage(int amount, boolean noAnimation, AbstractCreature creature) {
        nextTurnRelayedDamage.merge(creature, -amount, Integer::sum);
    }

    public static void loseThisTurnRelayedDamage(int amount, boolean noAnimation, AbstractCreature creature) {
        thisTurnRelayedDamage.merge(creature, -amount, Integer::sum);
    }
}
