/*
 * Adds a colored "Cannot be traded." line to relics and cards that the trading rules reject, and
 * decides which powers and rooms are allowed. Both description patches act only while connected,
 * with session settings present and the trading blacklist not disabled. An endsWith check keeps
 * each patch from adding the line twice. PowerAllowed and RoomDataSyncAllowed are plain checks
 * that callers use to filter.
 */
package lorbeDex.util;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.events.beyond.SpireHeart;
import com.megacrit.cardcrawl.neow.NeowEvent;
import com.megacrit.cardcrawl.neow.NeowRoom;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.powers.BackAttackPower;
import com.megacrit.cardcrawl.powers.StasisPower;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import dLib.util.PersistentActionManager;

import lorbeDex.LorbeDexMod;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.objects.rooms.NetworkLocation;
import lorbeDex.subscribers.invokers.TiSTradingRulesInvoker;

public class Blacklist {
    @SpirePatch(clz = AbstractRelic.class, method = SpirePatch.CONSTRUCTOR)
    public static class RelicDescriptionPatcher{
        /**
         * Runs after every relic constructor. The check is queued as a one-shot action, with
         * isDone set after one update, so it runs later on that action queue and not inside the
         * constructor.
         */
        public static void Postfix(AbstractRelic __instance) {
            if(LorbeDexMod.isConnected && P2PManager.data != null && P2PManager.data.settings != null &&
                    !P2PManager.data.settings.disableTradingBlacklist){
                PersistentActionManager.get(LorbeDexMod.getModID()).addToBottom(new AbstractGameAction() {
                    @Override
                    public void update() {
                        // Only the first tip's body is checked and extended, and relics with no
                        // tips are skipped.
                        if(!TiSTradingRulesInvoker.canTradeRelic(__instance) && !__instance.tips.isEmpty() && !__instance.tips.get(0).body.endsWith(" NL [#990F02]Cannot[] [#990F02]be[] [#990F02]traded.[]")){
                            __instance.tips.get(0).body += " NL [#990F02]Cannot[] [#990F02]be[] [#990F02]traded.[]";
                        }

                        isDone = true;
                    }
                });
            }
        }
    }

    @SpirePatch(clz = AbstractCard.class, method = "initializeDescription")
    public static class CardDescriptionPatcher{
        /**
         * Runs before initializeDescription, so the suffix added to rawDescription is already part
         * of the description that method builds.
         */
        public static void Prefix(AbstractCard __instance) {
            if(LorbeDexMod.isConnected && P2PManager.data != null && P2PManager.data.settings != null &&
                    !P2PManager.data.settings.disableTradingBlacklist){
                if(!TiSTradingRulesInvoker.canTradeCard(__instance) && !__instance.rawDescription.endsWith(" NL [#990F02]Cannot[] [#990F02]be[] [#990F02]traded.[]")){
                    __instance.rawDescription += " NL [#990F02]Cannot[] [#990F02]be[] [#990F02]traded.[]";
                }
            }
        }
    }

    /**
     * Rejects BackAttackPower and StasisPower and allows every other power.
     */
    public static boolean PowerAllowed(AbstractPower p){
        if(p instanceof BackAttackPower) return false;
        if(p instanceof StasisPower) return false;

        return true;
    }

    /**
     * Returns false for a boss treasure location, when there is no current room, in a SpireHeart
     * or NeowEvent event, or in a NeowRoom. The null room check comes before the event checks that
     * read the room.
     */
    public static boolean RoomDataSyncAllowed(NetworkLocation l){
        if(l.isBossTreasureRoom()){
            return false;
        }

        if(AbstractDungeon.getCurrRoom() == null)
            return false;

        if(AbstractDungeon.getCurrRoom().event instanceof SpireHeart)
            return false;

        if(AbstractDungeon.getCurrRoom().event instanceof NeowEvent)
            return false;

        if(AbstractDungeon.getCurrRoom() instanceof NeowRoom)
            return false;

        return true;
    }
}
