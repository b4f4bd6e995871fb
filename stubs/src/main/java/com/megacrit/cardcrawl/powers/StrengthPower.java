// Stand-in for the game's Strength power.
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.core.AbstractCreature;

public class StrengthPower extends AbstractPower {
    public StrengthPower() {
        this(null, 0);
    }

    public StrengthPower(AbstractCreature owner, int amount) {
        super("Strength", "Strength", owner, amount);
    }
}
