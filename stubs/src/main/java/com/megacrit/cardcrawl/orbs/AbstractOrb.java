// Stand-in for the game's orb: its id and centre.
package com.megacrit.cardcrawl.orbs;

public abstract class AbstractOrb {
    public String ID;
    public float cX;
    public float cY;
}
