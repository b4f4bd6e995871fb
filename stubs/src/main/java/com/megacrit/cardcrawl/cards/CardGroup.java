// Stand-in for the game's group of cards.
package com.megacrit.cardcrawl.cards;

import java.util.ArrayList;

public class CardGroup {
    public enum CardGroupType {
        MASTER_DECK, UNSPECIFIED
    }

    public CardGroupType type;
    public ArrayList<AbstractCard> group = new ArrayList<>();

    public CardGroup(CardGroupType type) {
        this.type = type;
    }

    public void addToTop(AbstractCard c) {
        group.add(c);
    }

    public void removeCard(AbstractCard c) {
        // Unlike the game, removing from the master deck runs no card or relic hooks.
        group.remove(c);
    }

    public int size() {
        return group.size();
    }
}
