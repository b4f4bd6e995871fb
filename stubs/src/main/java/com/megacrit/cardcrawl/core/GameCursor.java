// Stand-in for the game's cursor: draws its image and shadow at the mouse.
package com.megacrit.cardcrawl.core;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.helpers.ImageMaster;
import com.megacrit.cardcrawl.helpers.input.InputHelper;

public class GameCursor {
    public static boolean hidden = false;

    private static final Color SHADOW_COLOR = new Color(0.0F, 0.0F, 0.0F, 0.15F);
    private static final float SHADOW_OFFSET_X = -10.0F;
    private static final float SHADOW_OFFSET_Y = 8.0F;
    private static final float OFFSET_X = 24.0F;
    private static final float OFFSET_Y = -24.0F;
    private float rotation = 0.0F;
    private CursorType type = CursorType.NORMAL;
    private final Texture img = ImageMaster.loadImage("images/ui/cursors/gold2.png");

    /**
     * Only NORMAL exists here; the game also has INSPECT, which it draws as a magnifier.
     */
    public enum CursorType {
        NORMAL
    }

    public void changeType(CursorType type) {
        this.type = type;
    }

    /** The cursor is NORMAL again each frame unless something changes it. */
    public void update() {
        type = CursorType.NORMAL;
        rotation = InputHelper.isMouseDown ? 10.0F : 0.0F;
    }

    public void render(SpriteBatch sb) {
        if (hidden || type != CursorType.NORMAL) {
            return;
        }
        sb.setColor(SHADOW_COLOR);
        sb.draw(img, InputHelper.mX - 32.0F - SHADOW_OFFSET_X + OFFSET_X, InputHelper.mY - 32.0F - SHADOW_OFFSET_Y + OFFSET_Y, 32.0F, 32.0F, 64.0F, 64.0F, Settings.scale, Settings.scale, rotation, 0, 0, 64, 64, false, false);
        sb.setColor(Color.WHITE);
        sb.draw(img, InputHelper.mX - 32.0F + OFFSET_X, InputHelper.mY - 32.0F + OFFSET_Y, 32.0F, 32.0F, 64.0F, 64.0F, Settings.scale, Settings.scale, rotation, 0, 0, 64, 64, false, false);
    }
}
