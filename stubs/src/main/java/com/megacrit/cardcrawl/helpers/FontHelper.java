// Stand-in for the game's fonts: each is libGDX's default bitmap font, made when the window exists.
package com.megacrit.cardcrawl.helpers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.lang.reflect.Field;

public class FontHelper {
    public static GlyphLayout layout = new GlyphLayout();
    public static BitmapFont cardDescFont_N, cardDescFont_L, SCP_cardDescFont, dungeonTitleFont, bannerNameFont,
            charDescFont, SRV_quoteFont, panelNameFont, smallDialogOptionFont, menuBannerFont, tipBodyFont,
            turnNumFont, leaderboardFont, charTitleFont, buttonLabelFont, largeDialogOptionFont, cardTitleFont,
            cardEnergyFont_L, SCP_cardEnergyFont, cardTypeFont, energyNumFontRed, energyNumFontGreen,
            energyNumFontBlue, energyNumFontPurple, damageNumberFont, topPanelAmountFont, blockInfoFont,
            topPanelInfoFont, tipHeaderFont, panelEndTurnFont, losePowerFont, powerAmountFont,
            SCP_cardTitleFont_small, healthInfoFont;

    public static void initialize() {
        try {
            for (Field f : FontHelper.class.getFields()) {
                if (f.getType() == BitmapFont.class) {
                    // Every font is libGDX's default bitmap font; the game builds each from its
                    // own font file and size.
                    f.set(null, new BitmapFont());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void renderFontLeftDownAligned(SpriteBatch sb, BitmapFont font, String msg, float x, float y, Color c) {
        layout.setText(font, msg);
        font.setColor(c);
        font.draw(sb, msg, x, y + layout.height);
    }
}
