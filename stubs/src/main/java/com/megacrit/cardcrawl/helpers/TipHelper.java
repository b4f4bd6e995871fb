// Stand-in for the game's tooltips: tips queued while drawing are drawn over everything at the end of the frame.
package com.megacrit.cardcrawl.helpers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class TipHelper {
    private static final ArrayList<String> queued = new ArrayList<>();
    private static float tipX;
    private static float tipY;

    public static void queuePowerTips(float x, float y, ArrayList<PowerTip> powerTips) {
        tipX = x;
        tipY = y;
        for (PowerTip t : powerTips) {
            queued.add(t.header + ": " + t.body);
        }
    }

    public static void render(SpriteBatch sb) {
        for (int i = 0; i < queued.size(); i++) {
            FontHelper.renderFontLeftDownAligned(sb, FontHelper.tipBodyFont, queued.get(i), tipX, tipY - 25.0F * i, Color.WHITE);
        }
        queued.clear();
    }
}
