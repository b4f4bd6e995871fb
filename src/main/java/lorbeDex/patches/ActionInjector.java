/*
 * A per-action flag stored on each LoseHPAction decides whether its health loss is sent.
 */
package lorbeDex.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpireField;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.actions.common.LoseHPAction;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import lorbeDex.LorbeDexMod;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PRequests;
import lorbeDex.util.SpireHelp;

/**
 * Shares the HP a monster loses through a LoseHPAction with the other players, who fight the same
 * monsters, unless the action was made while LoseHPAction_noDamageSync was on.
 */
public class ActionInjector
{
    /**
     * Read only when a LoseHPAction is constructed; changing it later has no effect on actions
     * already made.
     */
    public static boolean LoseHPAction_noDamageSync = false;

    private static final SpireField<Boolean> noDamageSync = new SpireField<>(() -> false);

    @SpirePatch2(clz = LoseHPAction.class, method = "<ctor>")
    public static class LoseHPActionMadePatch
    {
        public static void Postfix(LoseHPAction __instance)
        {
            // The flag is captured at construction, so turning it off right after making an action
            // still keeps that action from syncing.
            noDamageSync.set(__instance, LoseHPAction_noDamageSync);
        }
    }

    @SpirePatch2(clz = LoseHPAction.class, method = "update")
    public static class LoseHPActionDonePatch
    {
        public static void Postfix(LoseHPAction __instance)
        {
            // This runs after each update call of the action, so a message may go out on every
            // frame the action is alive, carrying the health at that time.
            if (LorbeDexMod.isConnected && __instance.target instanceof AbstractMonster && !noDamageSync.get(__instance))
            {
                P2PManager.SendData(P2PRequests.monsterHP, SpireHelp.Gameplay.CreatureToUID(__instance.target), __instance.target.currentHealth);
            }
        }
    }
}
