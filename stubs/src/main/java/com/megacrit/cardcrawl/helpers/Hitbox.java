// Stand-in for the game's hitbox: a rectangle that knows whether the mouse is over it.
package com.megacrit.cardcrawl.helpers;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.helpers.input.InputHelper;

public class Hitbox {
    public float x;
    public float y;
    public float width;
    public float height;
    public float cX;
    public float cY;
    public boolean hovered = false;
    public boolean justHovered = false;

    public Hitbox(float width, float height) {
        this(-10000.0F, -10000.0F, width, height);
    }

    public Hitbox(float x, float y, float width, float height) {
        this.width = width;
        this.height = height;
        translate(x, y);
    }

    public void update() {
        boolean wasHovered = hovered;
        hovered = InputHelper.mX > x && InputHelper.mX < x + width && InputHelper.mY > y && InputHelper.mY < y + height;
        justHovered = hovered && !wasHovered;
    }

    public void move(float cX, float cY) {
        translate(cX - width / 2.0F, cY - height / 2.0F);
    }

    public void translate(float x, float y) {
        this.x = x;
        this.y = y;
        this.cX = x + width / 2.0F;
        this.cY = y + height / 2.0F;
    }

    /**
     * Draws nothing, while the game's hitbox draws its outline when hitbox display is turned on.
     */
    public void render(SpriteBatch sb) {
    }
}
