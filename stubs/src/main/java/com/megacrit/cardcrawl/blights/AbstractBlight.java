// Stand-in for the game's blight: its id, name, text and image, drawn where it sits.
package com.megacrit.cardcrawl.blights;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.helpers.FontHelper;
import com.megacrit.cardcrawl.helpers.Hitbox;
import com.megacrit.cardcrawl.helpers.ImageMaster;
import com.megacrit.cardcrawl.helpers.input.InputHelper;

public class AbstractBlight {
    public String blightID;
    public String name;
    public String description;
    public Texture img;
    public Hitbox hb = new Hitbox(64.0F, 64.0F);

    public AbstractBlight() {
        this("Blight", "Blight", "");
    }

    public AbstractBlight(String blightID, String name, String description) {
        this.blightID = blightID;
        this.name = name;
        this.description = description;
        this.img = ImageMaster.loadImage("images/blights/" + blightID + ".png");
    }

    public float currentX;
    public float currentY;

    public void update() {
        hb.move(currentX, currentY);
        hb.update();
    }

    public void render(SpriteBatch sb) {
        render(sb, false, Color.WHITE);
    }

    /**
     * Both flags are ignored in this stub, while the game's blight uses them to draw its outline
     * and its counter.
     */
    public void render(SpriteBatch sb, boolean renderAmount, Color outlineColor) {
        sb.setColor(Color.WHITE);
        sb.draw(img, currentX - 32.0F, currentY - 32.0F, 64.0F, 64.0F);
        if (hb.hovered) {
            renderTip(sb);
        }
    }

    public void renderInTopPanel(SpriteBatch sb) {
        render(sb);
    }

    public void renderTip(SpriteBatch sb) {
        FontHelper.renderFontLeftDownAligned(sb, FontHelper.cardDescFont_N, name + ": " + description, InputHelper.mX + 20.0F, InputHelper.mY - 20.0F, Color.WHITE);
    }
}
