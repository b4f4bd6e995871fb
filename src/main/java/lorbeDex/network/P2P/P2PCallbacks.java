/*
 * Holds hooks that the session code calls at set points, left empty or pass-through so that
 * patches can add behaviour. Each trade hook returns what the receiving player actually gets,
 * which is the given value unchanged unless a patch alters it.
 */
package lorbeDex.network.P2P;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import java.util.ArrayList;

import lorbeDex.screens.trading.PreTradingScreen;
import lorbeDex.util.SpireLogger;

/**
 * Points in the session that mods hook by patching these methods.
 */
public class P2PCallbacks
{
    public static void OnPlayerRegistered()
    {
        // Called after the player has been added to the list, so the logged count already includes
        // it.
        SpireLogger.Log("Players: " + P2PManager.players.size());
    }

    /**
     * Runs before the player is removed.
     */
    public static void OnPlayerDisconnected()
    {
    }

    /**
     * newDataKey names the entry that has just been stored on the player.
     */
    public static void OnPlayerExtraDataChanged(P2PPlayer p, String newDataKey)
    {
    }

    public static ArrayList<AbstractCard> OnTradeToModifyReceivingCards(P2PPlayer tradingPlayer, PreTradingScreen.TradeType tradeType, ArrayList<AbstractCard> cards)
    {
        return cards;
    }

    public static ArrayList<AbstractRelic> OnTradeToModifyReceivingRelics(P2PPlayer tradingPlayer, PreTradingScreen.TradeType tradeType, ArrayList<AbstractRelic> relics)
    {
        return relics;
    }

    public static ArrayList<AbstractPotion> OnTradeToModifyReceivingPotions(P2PPlayer tradingPlayer, PreTradingScreen.TradeType tradeType, ArrayList<AbstractPotion> potions)
    {
        return potions;
    }

    /**
     * The gold arrives boxed and is unboxed on return.
     */
    public static int OnTradeToModifyReceivingGold(P2PPlayer tradingPlayer, PreTradingScreen.TradeType tradeType, Integer gold)
    {
        return gold;
    }
}
