/*
 * Each check collects, at call time, every subscriber implementing TiSTradingRulesSubscriber and
 * needs all of them to agree. allMatch stops at the first refusal and is true on an empty stream,
 * so with no rules subscribed anything can be traded.
 */
package lorbeDex.subscribers.invokers;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import lorbeDex.subscribers.TiSSubscribers;
import lorbeDex.subscribers.TiSTradingRulesSubscriber;

/**
 * Asks every trading rule; anything a rule refuses can't be traded.
 */
public class TiSTradingRulesInvoker
{
    public static boolean canTradeCard(AbstractCard card)
    {
        return TiSSubscribers.Get(TiSTradingRulesSubscriber.class).stream().allMatch(s -> s.canTradeCard(card));
    }

    public static boolean canTradeRelic(AbstractRelic relic)
    {
        return TiSSubscribers.Get(TiSTradingRulesSubscriber.class).stream().allMatch(s -> s.canTradeRelic(relic));
    }

    public static boolean canTradePotion(AbstractPotion potion)
    {
        return TiSSubscribers.Get(TiSTradingRulesSubscriber.class).stream().allMatch(s -> s.canTradePotion(potion));
    }

    public static boolean canTradeGold(int amount)
    {
        // The amount is passed to each rule as given.
        return TiSSubscribers.Get(TiSTradingRulesSubscriber.class).stream().allMatch(s -> s.canTradeGold(amount));
    }
}
