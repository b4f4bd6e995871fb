/*
 * Limits two power behaviours to the local player while connected.
 * SwingingPower.updateExistingSwings is skipped for any other owner, or while a copy is being
 * generated. In those same cases the FullSpinPower constructor runs with
 * CreatureSyncPatches.addToGameActionManager cleared: the prefix saves the old value and the
 * postfix restores it.
 */
package lorbeDex.modcompat.theunchained.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import lorbeDex.LorbeDexMod;
import lorbeDex.network.objects.NetworkClassObject;
import lorbeDex.patches.network.CreatureSyncPatches;

import theUnchainedMod.powers.FullSpinPower;
import theUnchainedMod.powers.SwingingPower;

public class PowerPatches {
    @SpirePatch2(clz = SwingingPower.class, method = "updateExistingSwings", requiredModId = "TheUnchainedMod", optional = true)
    public static class SwingingPowerPatch
    {
        public static SpireReturn Prefix(SwingingPower __instance)
        {
            // && binds tighter than ||, so this reads: not connected, or the owner is the local
            // player and no copy is being generated.
            if(!LorbeDexMod.isConnected || __instance.owner == AbstractDungeon.player && !NetworkClassObject.generatingCopy)
                return SpireReturn.Continue();

            return SpireReturn.Return();
        }
    }

    @SpirePatch2(clz = FullSpinPower.class, method = "<ctor>", paramtypez = {AbstractCreature.class, int.class}, requiredModId = "TheUnchainedMod", optional = true)
    public static class FullSpinPowerPatch
    {
        // Holds the flag value saved by Prefix until Postfix restores it; being static, it is
        // shared by every construction.
        public static boolean origAddToGameActionManager = false;

        public static void Prefix(FullSpinPower __instance, AbstractCreature owner)
        {
            if(!LorbeDexMod.isConnected || owner == AbstractDungeon.player && !NetworkClassObject.generatingCopy)
                return;

            origAddToGameActionManager = CreatureSyncPatches.addToGameActionManager;
            CreatureSyncPatches.addToGameActionManager = false;
        }

        public static void Postfix(FullSpinPower __instance, AbstractCreature owner)
        {
            // Uses the same test as Prefix, so the restore happens only when a save happened.
            if(!LorbeDexMod.isConnected || owner == AbstractDungeon.player && !NetworkClassObject.generatingCopy)
                return;

            CreatureSyncPatches.addToGameActionManager = origAddToGameActionManager;
        }
    }
}
