/*
 * Decides which items may change hands in trading when Downfall content is loaded, answering the
 * four TiSTradingRulesSubscriber questions for cards, relics, potions and gold. Only relics can be
 * refused. The card, potion and gold checks accept anything, so every veto this subscriber makes
 * comes from the relic blacklist.
 */
package lorbeDex.modcompat.downfall.subscribers;

import automaton.relics.BottledCode;

import champ.relics.SignatureFinisher;

import collector.relics.Bagpipes;
import collector.relics.ForbiddenFruit;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import downfall.relics.CloakOfManyFaces;
import downfall.relics.ExtraCursedBell;
import downfall.relics.GremlinSack;
import downfall.relics.NeowBlessing;

import guardian.relics.BottledAnomaly;
import guardian.relics.BottledStasis;
import guardian.relics.GemstoneGun;
import guardian.relics.SackOfGems;
import guardian.relics.StasisEgg;

import sneckomod.relics.D8;
import sneckomod.relics.RareBoosterPack;
import sneckomod.relics.SneckoBoss;

import lorbeDex.subscribers.TiSTradingRulesSubscriber;

import theHexaghost.relics.TheBrokenSeal;

public class DownfallTradingRules implements TiSTradingRulesSubscriber {

    public boolean canTradeCard(AbstractCard card) {
        return true;
    }

    /**
     * Refuses seventeen Downfall relic types by instanceof, so a subclass of any listed relic is
     * refused too. Each check returns on its own, so their order does not matter. A null relic
     * fails every instanceof and falls through to true.
     */
    public boolean canTradeRelic(AbstractRelic relic) {
        if(relic instanceof GemstoneGun) return false;
        if(relic instanceof SignatureFinisher) return false;
        if(relic instanceof BottledCode) return false;
        if(relic instanceof CloakOfManyFaces) return false;
        if(relic instanceof ExtraCursedBell) return false;
        if(relic instanceof GremlinSack) return false;
        if(relic instanceof D8) return false;
        if(relic instanceof NeowBlessing) return false;
        if(relic instanceof StasisEgg) return false;
        if(relic instanceof TheBrokenSeal) return false;
        if(relic instanceof SneckoBoss) return false;
        if(relic instanceof BottledAnomaly) return false;
        if(relic instanceof BottledStasis) return false;
        if(relic instanceof RareBoosterPack) return false;
        if(relic instanceof SackOfGems) return false;
        if(relic instanceof ForbiddenFruit) return false;
        if(relic instanceof Bagpipes) return false;

        return true;
    }

    public boolean canTradePotion(AbstractPotion potion) {
        return true;
    }

    /**
     * The amount is never examined, so zero and negative values are accepted as well.
     */
    public boolean canTradeGold(int amount) {
        return true;
    }


}
