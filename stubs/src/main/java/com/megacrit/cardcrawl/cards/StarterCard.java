// Stand-in for the game's cards: every card of the stand-in is one of these, told apart by its id.
package com.megacrit.cardcrawl.cards;

public class StarterCard extends AbstractCard {
    public StarterCard() {
        this("Strike", "Strike", "Deal 6 damage.", 1, CardType.ATTACK, CardColor.COLORLESS);
    }

    public StarterCard(String id, String name, String rawDescription, int cost, CardType type, CardColor color) {
        super(id, name, rawDescription, cost, type, color);
    }

    @Override
    public AbstractCard makeCopy() {
        return new StarterCard(cardID, name, rawDescription, cost, type, color);
    }
}
