// Stand-in for the game's power: an id, a name and an amount on a creature.
package com.megacrit.cardcrawl.powers;

import com.megacrit.cardcrawl.core.AbstractCreature;

public abstract class AbstractPower {
    public String ID;
    public String name;
    public AbstractCreature owner;
    public int amount = -1;

    public AbstractPower(String id, String name, AbstractCreature owner, int amount) {
        this.ID = id;
        this.name = name;
        this.owner = owner;
        this.amount = amount;
    }
}
