// Stand-in for the game's creature tint: the colour a creature is drawn in.
package com.megacrit.cardcrawl.vfx;

import com.badlogic.gdx.graphics.Color;

public class TintEffect {
    public Color color = Color.WHITE.cpy();
}
