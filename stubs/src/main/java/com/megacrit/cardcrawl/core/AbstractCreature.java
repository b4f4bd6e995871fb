// Stand-in for the game's creature: a name and a hitbox at its draw position.
package com.megacrit.cardcrawl.core;

import com.megacrit.cardcrawl.helpers.Hitbox;

public abstract class AbstractCreature {
    public String name;
    public Hitbox hb = new Hitbox(200.0F, 300.0F);
    public float drawX;
    public float drawY;
    public float animX = 0.0F;
    public float animY = 0.0F;
}
