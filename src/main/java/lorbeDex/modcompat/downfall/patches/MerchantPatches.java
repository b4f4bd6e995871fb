/*
 * Keeps Downfall's fleeing merchant HP, held in the static FleeingMerchant.CURRENT_HP, the same
 * for all connected players. When the merchant is about to escape, the current value is sent to
 * peers, and each peer overwrites its own copy on receipt. The value is also carried in the
 * starting data sent to joining players, and it is rescaled whenever the player count changes. At
 * game start the lobby owner sets a scaled value, while other players keep the value they already
 * received.
 */
package lorbeDex.modcompat.downfall.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.core.CardCrawlGame;

import downfall.downfallMod;
import downfall.monsters.FleeingMerchant;

import java.util.Objects;

import lorbeDex.LorbeDexMod;
import lorbeDex.network.P2P.P2PCallbacks;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PMessageAnalyzer;
import lorbeDex.network.objects.other.NetworkStartingData;
import lorbeDex.util.NetworkMessage;
import lorbeDex.util.Reflection;
import lorbeDex.util.SpireHelp;

public class MerchantPatches {
    /**
     * Request name that both the sender in MerchantHPPatch and the receiver in MerchantHPListener
     * must match.
     */
    private static String request_setMerchantHP = "downfall_setMerchantHP";

    /**
     * Key under which the HP is stored in the starting data and looked up again on parse.
     */
    private static String merchantHPKey = "downfall_merchantHP";

    @SpirePatch2(clz = FleeingMerchant.class, method = "takeTurn", requiredModId = "downfall", optional = true)
    public static class MerchantHPPatch {
        public static void Prefix(FleeingMerchant __instance) {
            // Only the escape turn broadcasts, found by comparing nextMove with the private ESCAPE
            // field read through reflection.
            if (LorbeDexMod.isConnected)
                if (Objects.equals(__instance.nextMove, Reflection.getFieldValue("ESCAPE", __instance)))
                    P2PManager.SendData(request_setMerchantHP, FleeingMerchant.CURRENT_HP);
        }
    }

    @SpirePatch2(clz = P2PMessageAnalyzer.class, method = "AnalyzeMessage", requiredModId = "downfall", optional = true)
    public static class MerchantHPListener {
        /**
         * Runs after every analyzed message and reacts only to the merchant request, casting the
         * payload as the int that the sender put in.
         */
        public static void Postfix(NetworkMessage data) {
            if (LorbeDexMod.isConnected)
                if (data.request.equals(request_setMerchantHP))
                    FleeingMerchant.CURRENT_HP = (int) data.object;
        }
    }

    @SpirePatch2(clz = NetworkStartingData.class, method = "generateExtraData", requiredModId = "downfall", optional = true)
    public static class StartingDataPatch {
        public static void Postfix(NetworkStartingData __instance) {
            // Adds the live HP to the starting data, so a joining player starts from the host's
            // value rather than a default.
            __instance.addExtraData(merchantHPKey, FleeingMerchant.CURRENT_HP);
        }
    }

    @SpirePatch2(clz = NetworkStartingData.class, method = "parse", requiredModId = "downfall", optional = true)
    public static class LoadStartingDataPatch {
        /**
         * Receives each parsed id and object pair, and applies only the merchant key.
         */
        public static void Postfix(String id, Object object) {
            if(id.equals(merchantHPKey))
                FleeingMerchant.CURRENT_HP = (int) object;
        }
    }

    @SpirePatch2(clz = P2PCallbacks.class, method = "OnPlayerRegistered", requiredModId = "downfall", optional = true)
    public static class ScaleHPUpPatch {
        public static void Postfix() {
            if(SpireHelp.Gameplay.IsInRun()){
                // Rescales the HP by the ratio of the new scaled maximum to the old one, keeping
                // the fraction of HP lost. If the old maximum is 400 and the new one 600, the
                // ratio is 1.5, so 300 HP becomes 450.
                Integer oldMaxHP = SpireHelp.Gameplay.GetScaledMonsterHP(400, P2PManager.GetPlayerCountWithoutSelf() - 1);
                Integer newMaxHP = SpireHelp.Gameplay.GetScaledMonsterHP(400);
                float mult = (float)newMaxHP / (float)oldMaxHP;
                FleeingMerchant.CURRENT_HP = (int)(FleeingMerchant.CURRENT_HP * (mult));
            }
        }
    }

    @SpirePatch2(clz = P2PCallbacks.class, method = "OnPlayerDisconnected", requiredModId = "downfall", optional = true)
    public static class ScaleHPDownPatch {
        /**
         * Runs before the disconnect callback and applies the inverse ratio. With an old maximum
         * of 400 and a new one of 600, the ratio is about 0.667, so 450 HP becomes 300.
         */
        public static void Prefix() {
            if(SpireHelp.Gameplay.IsInRun()){
                Integer oldMaxHP = SpireHelp.Gameplay.GetScaledMonsterHP(400, P2PManager.GetPlayerCountWithoutSelf() - 1);
                Integer newMaxHP = SpireHelp.Gameplay.GetScaledMonsterHP(400);
                float mult = (float)oldMaxHP / (float)newMaxHP;
                FleeingMerchant.CURRENT_HP = (int)(FleeingMerchant.CURRENT_HP * (mult));
            }
        }
    }

    @SpirePatch2(clz = downfallMod.class, method = "receiveStartGame", requiredModId = "downfall", optional = true)
    public static class InitialHPPatch {
        /**
         * Holds the pre-start HP across the Prefix and Postfix of receiveStartGame; 400 is the
         * value kept until the first capture.
         */
        private static int merchantHP = 400;
        public static void Prefix() {
            if(LorbeDexMod.isConnected)
                if(!CardCrawlGame.loadingSave)
                    if(!P2PManager.GetSelf().IsLobbyOwner()) merchantHP = FleeingMerchant.CURRENT_HP;
        }
        /**
         * After receiveStartGame, non-owners restore the saved value and the owner sets the scaled
         * 400. Loading a save changes nothing.
         */
        public static void Postfix() {
            if(LorbeDexMod.isConnected)
                if(!CardCrawlGame.loadingSave)
                    if(!P2PManager.GetSelf().IsLobbyOwner()) FleeingMerchant.CURRENT_HP = merchantHP;
                    else FleeingMerchant.CURRENT_HP = SpireHelp.Gameplay.GetScaledMonsterHP(400);
        }
    }
}
