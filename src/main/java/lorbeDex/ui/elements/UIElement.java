package lorbeDex.ui.elements;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Base of every screen element. Positions are in a 1920x1080 layout, scaled to the screen by
 * SpireVariables.scale when drawn.
 */
public class UIElement
{
    /**
     * Set while keyboard or controller selection rests on the element; it then looks hovered.
     */
    public boolean kcSelected = false;

    public void update()
    {
    }

    public void render(SpriteBatch sb)
    {
    }

    public void OnKCSelected(boolean newValue)
    {
        // Subclasses that override this call super so the flag stays in step.
        kcSelected = newValue;
    }

    public void OnKCInteracted()
    {
    }

    /**
     * x of one of two elements mirrored around the middle of the layout, each x away from it: 300
     * from the middle puts a 100 wide left element at 560 and its right twin at 1260.
     */
    public static Integer GetXForMirrorElement(int x, int width, boolean left)
    {
        return left ? 960 - x - width : 960 + x;
    }

    /**
     * x that centres an element of this width.
     */
    public static Integer GetXFromMiddleWidth(int width)
    {
        // A width of 500 gives 710. Odd widths round down: 501 gives 709.
        return (1920 - width) / 2;
    }
}
