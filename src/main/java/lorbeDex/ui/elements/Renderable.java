package lorbeDex.ui.elements;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.helpers.Hitbox;
import com.megacrit.cardcrawl.helpers.input.InputHelper;

import lorbeDex.ui.elements.mixed.BoxedLabel;
import lorbeDex.util.SpireLogger;
import lorbeDex.util.SpireVariables;

/**
 * An image at a position. With a size it also has a hitbox, and it reports when the mouse comes
 * onto it and leaves it.
 */
public class Renderable extends UIElement
{
    public Texture image;
    public boolean active = true;
    public Hitbox hb;

    public Integer x;
    public Integer y;
    public Integer width;
    public Integer height;

    /**
     * A copy, so that tinting one element never changes the shared Color.WHITE.
     */
    public Color color = Color.WHITE.cpy();
    public String hoverSoundKey;

    public Renderable(Texture image)
    {
        this(image, 0, 0);
    }

    /**
     * The size comes from the texture, so image must not be null here.
     */
    public Renderable(Texture image, Integer x, Integer y)
    {
        this(image, x, y, image.getWidth(), image.getHeight());
    }

    /**
     * Without a size there is no hitbox.
     */
    public Renderable(Texture image, Integer x, Integer y, Integer width, Integer height)
    {
        this.image = image;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;

        if (width != null && height != null)
        {
            // The hitbox is in screen pixels: layout position and size times the scale.
            hb = new Hitbox(x * SpireVariables.scale.x, y * SpireVariables.scale.y, width * SpireVariables.scale.x, height * SpireVariables.scale.y);
        }
    }

    @Override
    public void update()
    {
        // Hover tracking needs an active element with a hitbox.
        if (!active || hb == null)
        {
            return;
        }

        // Read before hb.update so that leaving can be told apart from never having been hovered.
        boolean wasHovered = hb.hovered;
        hb.update();
        if (hb.justHovered)
        {
            // Fires once per entry. The argument says whether the mouse button was held on entry.
            OnHovered(InputHelper.isMouseDown);
        }
        else if (wasHovered && !hb.hovered)
        {
            OnUnhovered();
        }
    }

    @Override
    public void render(SpriteBatch sb)
    {
        if (!active || image == null)
        {
            return;
        }

        sb.setColor(color);
        sb.draw(image, x * SpireVariables.scale.x, y * SpireVariables.scale.y, width * SpireVariables.scale.x, height * SpireVariables.scale.y);
        // Reset to white so later draws in the batch aren't tinted.
        sb.setColor(Color.WHITE);

        if (hb != null)
        {
            hb.render(sb);
        }
    }

    public boolean IsHovered()
    {
        // Keyboard or controller selection counts as hovered.
        return kcSelected || (hb != null && hb.hovered);
    }

    public boolean IsClickable()
    {
        return true;
    }

    public void OnHovered(boolean mouseDown)
    {
        if (hoverSoundKey != null)
        {
            CardCrawlGame.sound.playA(hoverSoundKey, -0.1f);
        }
    }

    public void OnUnhovered()
    {
    }

    /**
     * The line read out when keyboard or controller selection reaches the element; null for none.
     */
    public String GetSelectedLine()
    {
        return null;
    }

    /**
     * The line read out when the element is used; null for none.
     */
    public String GetInteractLine()
    {
        return null;
    }

    @Override
    public void OnKCSelected(boolean newValue)
    {
        super.OnKCSelected(newValue);
        if (newValue)
        {
            ReadOut(GetSelectedLine());
        }
    }

    @Override
    public void OnKCInteracted()
    {
        ReadOut(GetInteractLine());
    }

    /**
     * Reads the line out as ScreenManager.Open does a screen's open line; null reads nothing.
     */
    protected static void ReadOut(String line)
    {
        if (line != null)
        {
            SpireLogger.Log(line);
        }
    }

    /**
     * A label filling this element's box.
     */
    public BoxedLabel GenerateLabel(String text)
    {
        return new BoxedLabel(text, x, y, width, height);
    }

    public void move(Integer x, Integer y)
    {
        this.x = x;
        this.y = y;

        if (hb != null)
        {
            // The hitbox moves along with the element, at scaled coordinates.
            hb.translate(x * SpireVariables.scale.x, y * SpireVariables.scale.y);
        }
    }

    public Renderable setColor(Color color)
    {
        // The given Color is held without a copy, so later changes to it show on the element.
        this.color = color;
        return this;
    }
}
