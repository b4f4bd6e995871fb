/*
 * Draws text with a wrapped font at a position scaled by SpireVariables.scale. When lineWidth is
 * non-zero, FontHelper.layout lays the text out into that width, wrapping when wrap is set;
 * otherwise it is drawn left-down aligned. Passing a font size of 0 to the bounded constructor
 * makes CalculateFontSize search for the largest scale that fits lineWidth and lineHeight. Each
 * draw or measurement resets the font scale to 1 afterwards, so later users of the font start at
 * 1.
 */
package lorbeDex.ui.elements.useable;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;
import com.megacrit.cardcrawl.helpers.FontHelper;

import lorbeDex.screens.Screen;
import lorbeDex.ui.elements.Renderable;
import lorbeDex.util.SpireFont;
import lorbeDex.util.SpireVariables;

public class Label extends Renderable {

    public String text;
    public SpireFont font;
    public Float scale;
    public Color color;

    /**
     * A value of 0 means no width bound, and render then uses the unbounded left-down draw.
     */
    public Integer lineWidth;
    public Integer lineHeight;
    public boolean wrap;

    public Label(String text, Integer x, Integer y, Integer fontSize)
    {
        // Uses the card description font and the current UI text color.
        this(text, FontHelper.cardDescFont_N, x, y, SizeToScale(fontSize), Screen.ui.getTextColor());
    }

    public Label(String text, Integer x, Integer y, Integer fontSize, Integer lineWidth, Integer lineHeight, boolean wrap)
    {
        this(text, FontHelper.cardDescFont_N, x, y, SizeToScale(fontSize), Screen.ui.getTextColor());
        this.lineWidth = lineWidth;
        this.lineHeight = lineHeight;
        this.wrap = wrap;

        // SizeToScale turned 0 into scale 0, so here the scale is found by fitting the text to the
        // box instead.
        if(fontSize == 0){
            CalculateFontSize();
        }
    }

    public Label(String text, Integer x, Integer y, Integer fontSize, Color c)
    {
        this(text, FontHelper.cardDescFont_N, x, y, SizeToScale(fontSize), c);
    }

    public Label(String text, BitmapFont font, Integer x, Integer y, Float scale)
    {
        this(text, font, x, y, scale, Screen.ui.getTextColor());
    }

    public Label(String text, BitmapFont font, Integer x, Integer y, Float scale, Color c)
    {
        // A label has no image and no size, so hb may be null, and render checks for that.
        super(null, x, y, null, null);
        this.font = new SpireFont(font);
        this.text = text;
        this.scale = scale;
        this.color = c;

        lineWidth = 0;
    }

    @Override
    public void render(SpriteBatch sb) {
        if(!active){
            return;
        }

        // The scale must be set before layout so that the measured height matches what is drawn.
        font.getData().setScale(scale);

        if(lineWidth != 0) {
            // Measured as drawn, wrapped at lineWidth when wrap is on; adding its height makes y the
            // bottom edge, since the font draws downward from y.
            FontHelper.layout.setText(font.font, text, color, lineWidth, Align.left, wrap);

            font.setColor(color);
            font.font.draw(sb, text,
                    x * SpireVariables.scale.x, y * SpireVariables.scale.y + FontHelper.layout.height,
                    lineWidth, Align.left, wrap);
        }
        else{

            FontHelper.renderFontLeftDownAligned(sb, font.font, text,x * SpireVariables.scale.x, y * SpireVariables.scale.y, color);
        }

        font.getData().setScale(1);

        if(hb != null) {
            hb.render(sb);
        }
    }

    /**
     * This is a linear map where 15 gives 1.0 and every 30 more adds 1.0. For example, 24 gives
     * (24 − 15) / 30 + 1 = 1.3, and 45 gives 2.0. Zero is special-cased to 0 rather than the 0.5
     * the formula would give.
     */
    public static Float SizeToScale(Integer fontSize){
        if(fontSize == 0){
            return 0f;
        }
        else{
            float size = fontSize;
            size = size - 15f;
            size = size / 30f;
            size = size + 1f;
            return size;
        }
    }

    /**
     * Grows the scale in steps of 0.1 from 0.1 until the layout is taller than lineHeight in
     * screen units, or, when not wrapping, wider than lineWidth. It keeps one step back. For
     * example, if 1.3 is the first scale that overflows, scale becomes about 1.2. If 0.1 already
     * overflows, scale becomes about 0.
     */
    public void CalculateFontSize(){
        float fontSize = 0.1f;

        while(true){
            font.getData().setScale(fontSize);

            FontHelper.layout.setText(font.font, text, color, lineWidth, Align.left, wrap);

            if( FontHelper.layout.height > (lineHeight * SpireVariables.scale.y) ||
                    (!wrap && FontHelper.layout.width > (lineWidth *SpireVariables.scale.x))){
                break;
            }
            else{
                fontSize += 0.1f;
            }
        }

        font.getData().setScale(1);

        scale = fontSize - 0.1f;
    }

    /**
     * Runs the same search against the unscaled lineWidth and lineHeight. It returns the first
     * scale that overflows, without stepping back.
     */
    public Float GetRawFontSize(){
        float fontSize = 0.1f;

        while(true){
            font.getData().setScale(fontSize);

            FontHelper.layout.setText(font.font, text, color, lineWidth, Align.left, wrap);

            if( FontHelper.layout.height > (lineHeight) ||
                    (!wrap && FontHelper.layout.width > (lineWidth))){
                break;
            }
            else{
                fontSize += 0.1f;
            }
        }

        font.getData().setScale(1);

        return fontSize;
    }
}
