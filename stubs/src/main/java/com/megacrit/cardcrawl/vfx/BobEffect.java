// Stand-in for the game's bobbing offset.
package com.megacrit.cardcrawl.vfx;

public class BobEffect {
    /**
     * Always 0 here; the game's BobEffect moves y as it updates.
     */
    public float y = 0.0F;
}
