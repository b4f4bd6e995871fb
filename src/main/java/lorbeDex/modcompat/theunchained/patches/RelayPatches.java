/*
 * Sends a network message after each of six relay helper methods, so peers apply the same change.
 * Each postfix checks both the connection state and its own sync flag. The flags start true.
 * P2PMessageAnalyzer_Unchained clears one for the length of its replay of a peer's change, which
 * keeps received changes from being echoed back.
 */
package lorbeDex.modcompat.theunchained.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.core.AbstractCreature;

import lorbeDex.LorbeDexMod;
import lorbeDex.modcompat.theunchained.network.P2PMessageSender_Unchained;

import theUnchainedMod.patches.RelayHelpers;

public class RelayPatches {
    /**
     * One flag per patched helper: true means a call to that helper is broadcast, false means it
     * is applied locally only.
     */
    public static boolean sync_addRelay = true;
    public static boolean sync_addNextTurnRelayedDamage = true;
    public static boolean sync_addThisTurnRelayedDamage = true;

    public static boolean sync_loseRelay = true;
    public static boolean sync_loseNextTurnRelayedDamage = true;
    public static boolean sync_loseThisTurnRelayedDamage = true;

    /**
     * With optional set and requiredModId given, the patch is skipped when that mod is not loaded.
     */
    @SpirePatch2(clz = RelayHelpers.class, method = "addRelay", requiredModId = "TheUnchainedMod", optional = true)
    public static class AddRelayPatch
    {
        /**
         * Runs after addRelay returns; SpirePatch2 binds parameters by name, so relayAmount and
         * creature must keep the helper's own parameter names.
         */
        public static void Postfix(int relayAmount, AbstractCreature creature)
        {
            if (LorbeDexMod.isConnected && sync_addRelay)
                P2PMessageSender_Unchained.creatureAddedRelay(creature, relayAmount);
        }
    }

    @SpirePatch2(clz = RelayHelpers.class, method = "addNextTurnRelayedDamage", requiredModId = "TheUnchainedMod", optional = true)
    public static class AddNextTurnRelayedDamagePatch
    {
        /**
         * The amount sent is the argument passed to the helper, not any resulting total on the
         * creature.
         */
        public static void Postfix(int relayedDamageAmount, AbstractCreature creature)
        {
            if (LorbeDexMod.isConnected && sync_addNextTurnRelayedDamage)
                P2PMessageSender_Unchained.creatureAddedNextTurnRelayedDamage(creature, relayedDamageAmount);
        }
    }

    @SpirePatch2(clz = RelayHelpers.class, method = "addThisTurnRelayedDamage", requiredModId = "TheUnchainedMod", optional = true)
    public static class AddThisTurnRelayedDamagePatch
    {
        public static void Postfix(int relayedDamageAmount, AbstractCreature creature)
        {
            if (LorbeDexMod.isConnected && sync_addThisTurnRelayedDamage)
                P2PMessageSender_Unchained.creatureAddedThisTurnRelayedDamage(creature, relayedDamageAmount);
        }
    }

    /**
     * paramtypez selects the loseRelay signature taking int, boolean and a creature, which is the
     * one the analyzer calls when replaying.
     */
    @SpirePatch2(clz = RelayHelpers.class, method = "loseRelay", paramtypez = {int.class, boolean.class, AbstractCreature.class}, requiredModId = "TheUnchainedMod", optional = true)
    public static class LoseRelayPatch
    {
        public static void Postfix(int amount, boolean noAnimation, AbstractCreature creature)
        {
            if (LorbeDexMod.isConnected && sync_loseRelay)
                P2PMessageSender_Unchained.creatureLostRelay(creature, amount, noAnimation);
        }
    }

    @SpirePatch2(clz = RelayHelpers.class, method = "loseNextTurnRelayedDamage", paramtypez = {int.class, boolean.class, AbstractCreature.class}, requiredModId = "TheUnchainedMod", optional = true)
    public static class LoseNextTurnRelayedDamagePatch
    {
        public static void Postfix(int amount, boolean noAnimation, AbstractCreature creature)
        {
            if (LorbeDexMod.isConnected && sync_loseNextTurnRelayedDamage)
                P2PMessageSender_Unchained.creatureLostNextTurnRelayedDamage(creature, amount, noAnimation);
        }
    }

    @SpirePatch2(clz = RelayHelpers.class, method = "loseThisTurnRelayedDamage", paramtypez = {int.class, boolean.class, AbstractCreature.class},  requiredModId = "TheUnchainedMod", optional = true)
    public static class LoseThisTurnRelayedDamagePatch
    {
        // Same gate as the other postfixes: a message goes out only when the session is connected
        // and this flag is set.
        public static void Postfix(int amount, boolean noAnimation, AbstractCreature creature)
        {
            if (LorbeDexMod.isConnected && sync_loseThisTurnRelayedDamage)
                P2PMessageSender_Unchained.creatureLostThisTurnRelayedDamage(creature, amount, noAnimation);
        }
    }
}
