// Stand-in for the game's creature: a name, health, block and powers, a hitbox at its draw position, and the reticle that marks it.
package com.megacrit.cardcrawl.core;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.helpers.Hitbox;
import com.megacrit.cardcrawl.helpers.ImageMaster;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.vfx.TintEffect;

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
    public TintEffect tint = new TintEffect();
    private Color reticleColor = new Color(1.0F, 1.0F, 1.0F, 1.0F);
    private static Texture reticleCorner;

    /** Draws the reticle's four corners around the hitbox. */
    public void renderReticle(SpriteBatch sb) {
        if (reticleCorner == null) {
            reticleCorner = ImageMaster.loadImage("images/ui/reticleCorner.png");
        }
        sb.setColor(reticleColor);
        for (int corner = 0; corner < 4; corner++) {
            sb.draw(reticleCorner, corner % 2 == 0 ? hb.x - 12.0F : hb.x + hb.width - 12.0F, corner < 2 ? hb.y - 12.0F : hb.y + hb.height - 12.0F, 24.0F, 24.0F);
        }
        sb.setColor(Color.WHITE);
    }
}
