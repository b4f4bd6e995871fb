package lorbeDex.screens.trading;

/**
 * Starts a trade with a teammate.
 */
public class PreTradingScreen
{
    public static TradeType tradeType;

    public enum TradeType
    {
        FULL,
        GOLD
    }
}
