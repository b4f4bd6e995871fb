// Stand-in for the game's creature: a name, health, block and powers, and a hitbox at its draw position.
package com.megacrit.cardcrawl.core;

import com.megacrit.cardcrawl.helpers.Hitbox;
import com.megacrit.cardcrawl.powers.AbstractPower;

import java.util.ArrayList;

public abstract class AbstractCreature {
    public String name;
    public Hitbox hb = new Hitbox(200.0F, 300.0F);
    public float drawX;
    public float drawY;
    public float animX = 0.0F;
    public float animY = 0.0F;
    public int currentHealth;
    public int maxHealth;
    public int currentBlock = 0;
    public ArrayList<AbstractPower> powers = new ArrayList<>();
}
