package lorbeDex.campfireOptions;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.rooms.CampfireUI;
import com.megacrit.cardcrawl.ui.campfire.AbstractCampfireOption;

import java.util.ArrayList;

import lorbeDex.LorbeDexMod;
import lorbeDex.screens.ScreenManager;
import lorbeDex.screens.trading.PreTradingScreen;
import lorbeDex.util.UIElements;

/**
 * The campfire's trade: a full trade with a teammate, once per campfire.
 */
public class TradeOption extends AbstractCampfireOption
{
    public static boolean alreadyTraded = false;

    public TradeOption()
    {
        super("TRADE", "Trade cards, relics, potions and gold with a teammate.", UIElements.tradeOption);
    }

    @Override
    public void update()
    {
        usable = !alreadyTraded;
    }

    @Override
    public void useOption()
    {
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
                ___buttons.add(new TradeOption());
            }
        }
    }
}
