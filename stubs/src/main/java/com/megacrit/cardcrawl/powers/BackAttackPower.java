// Stand-in for the game's Back Attack power.
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.core.AbstractCreature;

public class BackAttackPower extends AbstractPower {
    public BackAttackPower() {
        this(null);
    }

    public BackAttackPower(AbstractCreature owner) {
        super("Back Attack", "Back Attack", owner, -1);
    }
}
