/*
 * Fits text into a box. FitToBox measures the text at font scale 1 and picks the scale that fits
 * the box inside its margins. RecalculateMiddle turns that scale into a draw position. render
 * applies the scale, draws, and sets the font's scale back to 1. SetText and SetFont fit again,
 * but SetColour does not.
 */
package lorbeDex.ui.elements.mixed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.helpers.FontHelper;

import lorbeDex.screens.Screen;
import lorbeDex.ui.elements.useable.Label;
import lorbeDex.util.SpireFont;
import lorbeDex.util.SpireVariables;

/**
 * A label whose text is scaled to fit a box, leaving a margin (a fraction of the box) on each
 * side, and centred in it or set against its left and top.
 */
public class BoxedLabel extends Label
{
    /**
     * Fractions of the box kept clear on each side: 0.1 leaves 80% of the width and height for
     * text.
     */
    public float marginX;
    public float marginY;
    public boolean centerX;
    public boolean centerY;

    /**
     * Draw position in layout units, set by RecalculateMiddle; render scales it to the screen.
     */
    private float textX;
    private float textY;

    public BoxedLabel(String text, Integer x, Integer y, Integer width, Integer height)
    {
        this(text, x, y, width, height, 0.1f, 0.1f, true, true);
    }

    public BoxedLabel(String text, Integer x, Integer y, Integer width, Integer height, float marginX, float marginY, boolean centerX, boolean centerY)
    {
        super(text, SpireFont.genericFont.font, x, y, 1.0f, Screen.ui.getTextColor());
        // The SpireFont is kept as well as the font passed to super, since its aX, bX, aY and bY
        // adjust the draw scale.
        this.font = SpireFont.genericFont;
        this.width = width;
        this.height = height;
        this.marginX = marginX;
        this.marginY = marginY;
        this.centerX = centerX;
        this.centerY = centerY;

        FitToBox();
    }

    public void SetText(String text)
    {
        this.text = text;
        FitToBox();
    }

    public BoxedLabel SetFont(SpireFont font)
    {
        this.font = font;
        FitToBox();
        return this;
    }

    public BoxedLabel SetColour(Color color)
    {
        this.color = color;
        return this;
    }

    private void FitToBox()
    {
        // Measuring at scale 1 makes the fit ratio relative to the unscaled text.
        font.getData().setScale(1);
        FontHelper.layout.setText(font.font, text);
        // Empty text measures 0 wide, so the scale is left as it was instead of dividing by zero.
        if (FontHelper.layout.width > 0)
        {
            // A 600 by 100 box with 0.1 margins leaves 480 by 80. Text 960 wide and 40 high at
            // scale 1 gives min(0.5, 2) = 0.5, so width limits it.
            scale = Math.min(width * (1 - 2 * marginX) / FontHelper.layout.width, height * (1 - 2 * marginY) / FontHelper.layout.height);
        }
        RecalculateMiddle();
    }

    /**
     * Places the text in the box again at the font's current adjustments.
     */
    public void RecalculateMiddle()
    {
        SetDrawScale();
        FontHelper.layout.setText(font.font, text);
        textX = centerX ? x + (width - FontHelper.layout.width) / 2 : x + width * marginX;
        // When centred, the top of the text goes at y + (height + text height) / 2. A box 100 high
        // with text 40 high puts the top at y + 70, so the text spans y + 30 to y + 70.
        textY = centerY ? y + (height + FontHelper.layout.height) / 2 : y + height * (1 - marginY);
        font.getData().setScale(1);
    }

    private void SetDrawScale()
    {
        // The fit scale is mapped through the font's own a and b adjustments, and each axis is
        // kept at least 0.01.
        font.getData().setScale(Math.max(0.01f, scale * font.bX + font.aX), Math.max(0.01f, scale * font.bY + font.aY));
    }

    @Override
    public void render(SpriteBatch sb)
    {
        if (!active)
        {
            return;
        }

        SetDrawScale();
        font.setColor(color);
        font.font.draw(sb, text, textX * SpireVariables.scale.x, textY * SpireVariables.scale.y);
        // The scale goes back to 1 after drawing, so the next measure of this font starts from
        // scale 1.
        font.getData().setScale(1);
    }
}
