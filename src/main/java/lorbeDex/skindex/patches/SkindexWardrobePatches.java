/*
 * Prefix patch on Skindex's shouldShowWardrobe. It forces the result to false while the mod
 * reports a connection or when the player is not a Patreon subscriber. Otherwise it lets the
 * original method decide.
 */
package lorbeDex.skindex.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;

import skindex.patches.NeowWardrobePatches;

import lorbeDex.LorbeDexMod;
import lorbeDex.saves.objects.JSON.Unlocks;

public class SkindexWardrobePatches {
    @SpirePatch2(clz = NeowWardrobePatches.class, method = "shouldShowWardrobe")
    public static class DisableWardrobeInMPPatch {
        public static SpireReturn<Boolean> Prefix(){
            // This is checked first, so while connected the unlocks lookup is never reached.
            if(LorbeDexMod.isConnected){
                return SpireReturn.Return(false);
            }
            else if(!Unlocks.Get().isPatreonSubscriber()){
                return SpireReturn.Return(false);
            }

            // Continue runs the original shouldShowWardrobe and uses its result.
            return SpireReturn.Continue();
        }
    }
}
