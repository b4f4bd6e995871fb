/*
 * Downfall hooks into networked power handling. The first hook lets CustomStandardPowerPatches run
 * unchanged. The second disables damage sync for HP loss while a Doom power explodes.
 */
package lorbeDex.modcompat.downfall.patches;

import collector.powers.DoomPower;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import lorbeDex.LorbeDexMod;
import lorbeDex.network.objects.entities.NetworkPower;
import lorbeDex.patches.ActionInjector;

public class PowerPatches {
    @SpirePatch2(clz = NetworkPower.class, method = "CustomStandardPowerPatches", requiredModId = "downfall", optional = true)
    public static class PatchCustomPowers {
        /**
         * Always returns Continue, so the original method runs and its result stands.
         */
        public static SpireReturn<AbstractPower> Prefix(NetworkPower __instance, AbstractCreature source, AbstractCreature target) {
            return SpireReturn.Continue();
        }
    }

    @SpirePatch(clz = DoomPower.class, method = "explode", requiredModId = "downfall", optional = true)
    public static class DoomPowerPrefixPatcher {
        /**
         * The flag's value from before explode, restored by the Postfix.
         */
        static boolean origNoDamageSync;
        /**
         * While connected, explode runs with LoseHPAction_noDamageSync forced to true. The Postfix
         * puts back the saved value rather than false, so an earlier setting survives.
         */
        public static void Prefix() {
            if(LorbeDexMod.isConnected) {
                origNoDamageSync = ActionInjector.LoseHPAction_noDamageSync;
                ActionInjector.LoseHPAction_noDamageSync = true;
            }
        }

        public static void Postfix() {
            if(LorbeDexMod.isConnected) {
                ActionInjector.LoseHPAction_noDamageSync = origNoDamageSync;
            }
        }
    }
}
