// Stand-in for the game's card: its id, name, text, cost, type and colour, drawn as a box with its name and text.
package com.megacrit.cardcrawl.cards;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.helpers.FontHelper;
import com.megacrit.cardcrawl.helpers.Hitbox;
import com.megacrit.cardcrawl.helpers.ImageMaster;

public abstract class AbstractCard {
    public static final float IMG_WIDTH = 250.0F;
    public static final float IMG_HEIGHT = 320.0F;

    public enum CardColor {
        RED, GREEN, BLUE, PURPLE, COLORLESS, CURSE
    }

    public enum CardType {
        ATTACK, SKILL, POWER, STATUS, CURSE
    }

    public String cardID;
    public String name;
    public String rawDescription;
    public String description;
    public int cost;
    public CardType type;
    public CardColor color;
    public boolean upgraded = false;
    public int timesUpgraded = 0;
    public int misc = 0;
    public float current_x;
    public float current_y;
    public float drawScale = 1.0F;
    public Hitbox hb = new Hitbox(IMG_WIDTH, IMG_HEIGHT);
    private boolean hovered = false;
    private static Texture bg;

    public AbstractCard(String id, String name, String rawDescription, int cost, CardType type, CardColor color) {
        this.cardID = id;
        this.name = name;
        this.rawDescription = rawDescription;
        this.cost = cost;
        this.type = type;
        this.color = color;
        initializeDescription();
    }

    /** The text as drawn: the raw text with its line breaks. */
    public void initializeDescription() {
        // Only the NL markers become newlines; the game's version instead breaks the text into
        // description lines and picks out keywords.
        description = rawDescription.replace(" NL ", "\n");
    }

    public void update() {
        hb.width = IMG_WIDTH * drawScale;
        hb.height = IMG_HEIGHT * drawScale;
        hb.move(current_x, current_y);
        hb.update();
        hovered = hb.hovered;
    }

    public void render(SpriteBatch sb) {
        if (bg == null) {
            bg = ImageMaster.loadImage("images/cardui/cardBg.png");
        }
        float w = IMG_WIDTH * drawScale;
        float h = IMG_HEIGHT * drawScale;
        sb.setColor(hovered ? Color.LIGHT_GRAY : Color.GRAY);
        sb.draw(bg, current_x - w / 2.0F, current_y - h / 2.0F, w, h);
        sb.setColor(Color.WHITE);
        FontHelper.renderFontLeftDownAligned(sb, FontHelper.cardTitleFont, name + " (" + cost + ")", current_x - w / 2.0F + 10.0F, current_y + h / 2.0F - 30.0F, Color.WHITE);
        FontHelper.cardDescFont_N.setColor(Color.WHITE);
        FontHelper.cardDescFont_N.draw(sb, description, current_x - w / 2.0F + 10.0F, current_y, w - 20.0F, -1, true);
    }

    /**
     * Empty here, while the game's card clears its glow.
     */
    public void stopGlowing() {
    }

    public abstract AbstractCard makeCopy();
}
