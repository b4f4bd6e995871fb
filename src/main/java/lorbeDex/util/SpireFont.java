package lorbeDex.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * A font with its own adjustments: boxed labels draw it at (fitted scale * bX + aX) across and
 * (fitted scale * bY + aY) up.
 */
public class SpireFont
{
    /**
     * Built on first touch of this class, which needs the GL context.
     */
    public static SpireFont genericFont = new SpireFont(new BitmapFont());

    public BitmapFont font;

    /**
     * With these defaults the fitted scale is used as is. bX 1.2 and aX 0.1 turn a fitted 0.8 into
     * 0.8 * 1.2 + 0.1 = 1.06.
     */
    public float aX = 0.0F;
    public float aY = 0.0F;
    public float bX = 1.0F;
    public float bY = 1.0F;

    public SpireFont(BitmapFont font)
    {
        this.font = font;
    }

    public BitmapFont.BitmapFontData getData()
    {
        return font.getData();
    }

    public void setColor(Color c)
    {
        font.setColor(c);
    }
}
