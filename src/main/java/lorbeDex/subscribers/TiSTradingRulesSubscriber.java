package lorbeDex.subscribers;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.relics.AbstractRelic;

/**
 * A rule on what may be traded; everything must pass every subscribed rule.
 */
public interface TiSTradingRulesSubscriber
{
    boolean canTradeCard(AbstractCard card);

    boolean canTradeRelic(AbstractRelic relic);

    boolean canTradePotion(AbstractPotion potion);

    boolean canTradeGold(int amount);
}
