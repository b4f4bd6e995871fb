package lorbeDex.network.P2P;

import java.util.ArrayList;

import lorbeDex.network.objects.items.NetworkCard;
import lorbeDex.network.objects.items.NetworkPotion;
import lorbeDex.network.objects.items.NetworkRelic;
import lorbeDex.screens.trading.PreTradingScreen;

/**
 * The messages a player sends about itself. Those of a trade name the teammate they are for.
 */
public class P2PMessageSender
{
    public static void Send_ChangedPlayerData(P2PPlayer player)
    {
        P2PManager.SendData(P2PRequests.changedPlayerData, player);
    }

    public static void Send_ChangedPlayerTradeStatus(P2PPlayer.TradingStatus status)
    {
        // With no teammate, the status reaches everyone but no one treats it as a trade.
        Send_ChangedPlayerTradeStatus(status, null);
    }

    /**
     * The status is this player's own; the teammate, when there is one, is the one it concerns,
     * and gets the kind of trade with it.
     */
    public static void Send_ChangedPlayerTradeStatus(P2PPlayer.TradingStatus status, Integer teammateID)
    {
        // Set here because the sender never gets a copy of its own message.
        P2PManager.GetSelf().tradingStatus = status;
        // Sends {status, teammateID, tradeType}, which the analyzer reads in this order.
        P2PManager.SendData(P2PRequests.playerTradeStatus, status, teammateID, PreTradingScreen.tradeType);
    }

    /**
     * Each trading message is {value, teammateID}, read at indices 0 and 1.
     */
    public static void Send_TradingChangedStatus(boolean locked, Integer teammateID)
    {
        P2PManager.SendData(P2PRequests.tradingLocked, locked, teammateID);
    }

    /**
     * The list is written out when it is sent, so later changes on this side need another send.
     */
    public static void Send_TradingChangedCards(ArrayList<NetworkCard> cards, Integer teammateID)
    {
        P2PManager.SendData(P2PRequests.tradingCards, cards, teammateID);
    }

    public static void Send_TradingChangedRelics(ArrayList<NetworkRelic> relics, Integer teammateID)
    {
        P2PManager.SendData(P2PRequests.tradingRelics, relics, teammateID);
    }

    public static void Send_TradingChangedPotions(ArrayList<NetworkPotion> potions, Integer teammateID)
    {
        P2PManager.SendData(P2PRequests.tradingPotions, potions, teammateID);
    }

    public static void Send_TradingChangedGold(Integer gold, Integer teammateID)
    {
        P2PManager.SendData(P2PRequests.tradingGold, gold, teammateID);
    }
}
