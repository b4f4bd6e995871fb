// Stand-in for the game's campfire option: a labelled button at the campfire.
package com.megacrit.cardcrawl.ui.campfire;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.helpers.FontHelper;
import com.megacrit.cardcrawl.helpers.Hitbox;
import com.megacrit.cardcrawl.helpers.ImageMaster;

public abstract class AbstractCampfireOption {
    public String label;
    public String description;
    public Texture img;
    public boolean usable = true;
    public Hitbox hb = new Hitbox(220.0F, 220.0F);

    public AbstractCampfireOption(String label, String description, Texture img) {
        this.label = label;
        this.description = description;
        this.img = img != null ? img : ImageMaster.loadImage("images/ui/campfire/" + label.toLowerCase() + ".png");
    }

    public abstract void useOption();

    /**
     * Empty here; the game's option updates its own hitbox and hover state.
     */
    public void update() {
    }

    public void render(SpriteBatch sb) {
        sb.setColor(!usable ? Color.DARK_GRAY : hb.hovered ? Color.WHITE : Color.LIGHT_GRAY);
        sb.draw(img, hb.x, hb.y, hb.width, hb.height);
        sb.setColor(Color.WHITE);
        FontHelper.renderFontLeftDownAligned(sb, FontHelper.buttonLabelFont, label, hb.x + 20.0F, hb.y - 40.0F, Color.WHITE);
    }
}
