// Stand-in for the game's relic: its id, name, tip and image, drawn where it sits.
package com.megacrit.cardcrawl.relics;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.helpers.FontHelper;
import com.megacrit.cardcrawl.helpers.Hitbox;
import com.megacrit.cardcrawl.helpers.ImageMaster;
import com.megacrit.cardcrawl.helpers.PowerTip;
import com.megacrit.cardcrawl.helpers.input.InputHelper;

import java.util.ArrayList;

public abstract class AbstractRelic {
    public String relicId;
    public String name;
    public String description;
    public Texture img;
    public Hitbox hb = new Hitbox(64.0F, 64.0F);
    public ArrayList<PowerTip> tips = new ArrayList<>();
    public float currentX;
    public float currentY;

    /**
     * The game's relic constructor takes an image name, tier and landing sound, not a description.
     */
    public AbstractRelic(String relicId, String name, String description) {
        this.relicId = relicId;
        this.name = name;
        this.description = description;
        this.img = ImageMaster.loadImage("images/relics/" + relicId + ".png");
        tips.add(new PowerTip(name, description));
    }

    public void update() {
        hb.move(currentX, currentY);
        hb.update();
    }

    public void render(SpriteBatch sb) {
        render(sb, false, Color.WHITE);
    }

    /**
     * This stub ignores renderAmount and outlineColor, where the game uses them for the counter
     * and outline.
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
        FontHelper.renderFontLeftDownAligned(sb, FontHelper.tipBodyFont, tips.get(0).header + ": " + tips.get(0).body, InputHelper.mX + 20.0F, InputHelper.mY - 20.0F, Color.WHITE);
    }

    public abstract AbstractRelic makeCopy();
}
