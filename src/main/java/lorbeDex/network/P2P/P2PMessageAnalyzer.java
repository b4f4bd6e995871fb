/*
 * Dispatches a message by its request name to the code that applies it: player data, gold, extra
 * data, trade status, trade contents, chat, embark, creature sync, monster health and room data.
 * Messages from senders not in the player list are dropped first. The trade branch acts only when
 * the message names this player as the teammate and comes from the player in the open trading
 * screen.
 */
package lorbeDex.network.P2P;

import com.megacrit.cardcrawl.core.AbstractCreature;

import java.util.ArrayList;

import lorbeDex.chat.ChatConsole;

import lorbeDex.network.objects.items.NetworkCard;
import lorbeDex.network.objects.items.NetworkPotion;
import lorbeDex.network.objects.items.NetworkRelic;
import lorbeDex.network.objects.rooms.NetworkLocation;
import lorbeDex.other.RoomDataManager;
import lorbeDex.patches.network.CreatureSyncPatches;
import lorbeDex.screens.lobby.MPLobbyScreen;
import lorbeDex.screens.trading.PreTradingScreen;
import lorbeDex.screens.trading.TradingScreen;
import lorbeDex.util.NetworkMessage;
import lorbeDex.util.SpireHelp;

/**
 * Applies what another player sent. Mods act on their own messages by patching AnalyzeMessage.
 */
public class P2PMessageAnalyzer
{
    public static void AnalyzeMessage(NetworkMessage data)
    {
        P2PPlayer sender = P2PManager.GetPlayer(data.senderID);
        // Also drops messages that arrive before their sender has been registered.
        if (sender == null)
        {
            return;
        }

        if (data.request.equals(P2PRequests.changedPlayerData))
        {
            P2PPlayer changed = (P2PPlayer) data.object;
            // The id is taken from the message's sender rather than from the sent object, and the
            // new object replaces the old one in its slot, so list order is kept.
            changed.id = data.senderID;
            P2PManager.players.set(P2PManager.players.indexOf(sender), changed);
        }
        else if (data.request.equals(P2PRequests.playerGold))
        {
            sender.gold = (int) data.object;
        }
        else if (data.request.equals(P2PRequests.playerExtraData))
        {
            Object[] values = (Object[]) data.object;
            sender.extraData.setExtraData((String) values[0], values[1]);
            P2PCallbacks.OnPlayerExtraDataChanged(sender, (String) values[0]);
        }
        else if (data.request.equals(P2PRequests.playerTradeStatus))
        {
            Object[] values = (Object[]) data.object;
            sender.tradingStatus = (P2PPlayer.TradingStatus) values[0];
            // values[1] is the teammate id; a status sent with no teammate never equals selfID, so
            // only the stored status changes.
            if (P2PManager.selfID.equals(values[1]))
            {
                PreTradingScreen.OnTradeStatus(sender, sender.tradingStatus, (PreTradingScreen.TradeType) values[2]);
            }
        }
        else if (data.request.startsWith("trading"))
        {
            AnalyzeTrading(data, sender, (Object[]) data.object);
        }
        else if (data.request.equals(P2PRequests.chatMessage))
        {
            ChatConsole.Receive(sender.username, (String) data.object);
        }
        else if (data.request.equals(P2PRequests.embark))
        {
            // The sender's session data, with its seeds, replaces the local copy before the run
            // starts.
            P2PManager.data = (P2PClientData) data.object;
            MPLobbyScreen.Embark();
        }
        else if (data.request.equals(P2PRequests.creatureSync))
        {
            CreatureSyncPatches.ApplyState(sender, (Object[]) data.object);
        }
        else if (data.request.equals(P2PRequests.monsterHP))
        {
            Object[] values = (Object[]) data.object;
            AbstractCreature monster = SpireHelp.Gameplay.UIDToCreature((String) values[0]);
            // Creature ids that match nothing here are ignored.
            if (monster != null) monster.currentHealth = (int) values[1];
        }
        else if (data.request.equals(P2PRequests.roomData))
        {
            Object[] values = (Object[]) data.object;
            RoomDataManager.Put((NetworkLocation) values[0], (RoomDataManager.StorageFloor) values[1]);
        }
    }

    /**
     * The teammate's side of the open trade: its offer, shown here, or its lock. Any change of
     * the offer drops both locks; a lock while this side is locked completes the trade.
     */
    @SuppressWarnings("unchecked")
    private static void AnalyzeTrading(NetworkMessage data, P2PPlayer sender, Object[] values)
    {
        TradingScreen screen = TradingScreen.tradingScreen;
        // Each trade message carries its payload at values[0] and the teammate id at values[1].
        if (screen == null || !sender.id.equals(TradingScreen.tradingPlayer.id) || !P2PManager.selfID.equals(values[1]))
        {
            return;
        }

        if (data.request.equals(P2PRequests.tradingLocked))
        {
            screen.teammate.locked = (boolean) values[0];
            // Whichever side receives the second lock completes the trade.
            if (screen.teammate.locked && screen.player.locked) screen.Trade();
            return;
        }

        // Clearing both locks on any change to the offer makes each side confirm again after
        // seeing the new offer.
        screen.player.locked = false;
        screen.teammate.locked = false;
        if (data.request.equals(P2PRequests.tradingCards))
        {
            screen.teammate.cards = (ArrayList<NetworkCard>) values[0];
            // Both forms are kept: the network list as received, and the game objects built from
            // it for display.
            screen.teammateCards = NetworkCard.ListToStandard(screen.teammate.cards);
        }
        else if (data.request.equals(P2PRequests.tradingRelics))
        {
            screen.teammate.relics = (ArrayList<NetworkRelic>) values[0];
            screen.teammateRelics = NetworkRelic.ListToStandard(screen.teammate.relics);
        }
        else if (data.request.equals(P2PRequests.tradingPotions))
        {
            screen.teammate.potions = (ArrayList<NetworkPotion>) values[0];
            screen.teammatePotions = NetworkPotion.ListToStandard(screen.teammate.potions);
        }
        else if (data.request.equals(P2PRequests.tradingGold))
        {
            screen.teammate.gold = (Integer) values[0];
        }
    }
}
