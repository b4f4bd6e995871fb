/*
 * Adds a TRADE button to every campfire during a shared run; choosing it opens the pre-trading
 * screen in full-trade mode. The static alreadyTraded flag greys the button out, and it is reset
 * each time a campfire builds its buttons.
 */
package lorbeDex.campfireOptions;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.rooms.CampfireUI;
import com.megacrit.cardcrawl.ui.campfire.AbstractCampfireOption;

import java.util.ArrayList;

import lorbeDex.LorbeDexMod;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PMessageSender;
import lorbeDex.network.P2P.P2PPlayer;
import lorbeDex.screens.ScreenManager;
import lorbeDex.screens.trading.PreTradingScreen;
import lorbeDex.util.UIElements;

/**
 * The campfire's trade: a full trade with a teammate, once per campfire. A player who traded at
 * an earlier campfire can trade again at this one.
 */
public class TradeOption extends AbstractCampfireOption
{
    /**
     * Static, so every TradeOption instance reads the same flag; the campfire patch below clears
     * it for each new campfire.
     */
    public static boolean alreadyTraded = false;

    public TradeOption()
    {
        super("TRADE", "Trade cards, relics, potions and gold with a teammate.", UIElements.tradeOption);
    }

    @Override
    public void update()
    {
        // Recomputed every frame, so a change to alreadyTraded greys out or re-enables the button
        // at once.
        usable = !alreadyTraded;
    }

    @Override
    public void useOption()
    {
        // The trade type is a static on the screen class, so it must be set before the screen is
        // constructed and opened.
        PreTradingScreen.tradeType = PreTradingScreen.TradeType.FULL;
        ScreenManager.Open(new PreTradingScreen());
    }

    @SpirePatch2(clz = CampfireUI.class, method = "initializeButtons")
    public static class AddTradeOptionPatch
    {
        public static void Postfix(ArrayList<AbstractCampfireOption> ___buttons)
        {
            if (LorbeDexMod.isConnected)
            {
                alreadyTraded = false;
                // A TRADED status left over from an earlier campfire is sent out as IDLE, so
                // teammates see that this player can trade again.
                if (P2PManager.GetSelf().tradingStatus == P2PPlayer.TradingStatus.TRADED) P2PMessageSender.Send_ChangedPlayerTradeStatus(P2PPlayer.TradingStatus.IDLE);
                ___buttons.add(new TradeOption());
            }
        }
    }
}
