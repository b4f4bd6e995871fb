// Stand-in for the game's Stasis power.
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.core.AbstractCreature;

public class StasisPower extends AbstractPower {
    public StasisPower() {
        this(null);
    }

    /**
     * The game's Stasis constructor also takes a card.
     */
    public StasisPower(AbstractCreature owner) {
        super("Stasis", "Stasis", owner, -1);
    }
}
