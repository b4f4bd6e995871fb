// Stand-in for the game's card.
package com.megacrit.cardcrawl.cards;

public abstract class AbstractCard {
    public enum CardColor {
        RED, GREEN, BLUE, PURPLE, COLORLESS, CURSE
    }
}
