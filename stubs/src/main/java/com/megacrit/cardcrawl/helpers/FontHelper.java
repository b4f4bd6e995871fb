// Stand-in for the game's fonts: each is libGDX's default bitmap font.
package com.megacrit.cardcrawl.helpers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class FontHelper {
    public static GlyphLayout layout = new GlyphLayout();
    public static BitmapFont cardDescFont_N;

    public static void initialize() {
        cardDescFont_N = new BitmapFont();
    }

    public static void renderFontLeftDownAligned(SpriteBatch sb, BitmapFont font, String msg, float x, float y, Color c) {
        layout.setText(font, msg);
        font.setColor(c);
        font.draw(sb, msg, x, y + layout.height);
    }
}
