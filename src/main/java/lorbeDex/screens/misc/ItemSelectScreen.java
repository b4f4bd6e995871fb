/*
 * Subclasses supply the filter, image, tip and confirm action. init adds a SELECT button and one
 * toggle per item that passes Filter, laid out in rows of 11. Each toggle adds or removes its item
 * in the shared chosen list, and refuses new picks once the limit is reached. OnSelected hands the
 * chosen list to the subclass.
 */
package lorbeDex.screens.misc;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

import lorbeDex.screens.Screen;
import lorbeDex.ui.elements.UIElement;
import lorbeDex.ui.elements.useable.Toggle;
import lorbeDex.util.SpireVariables;

/**
 * Shows items as a grid of toggles, up to a number of which can be picked, and hands the picked
 * ones on when the player confirms.
 */
public abstract class ItemSelectScreen<T> extends Screen
{
    private final ArrayList<T> options;
    private final int selectLimit;
    /**
     * The list is handed in by the subclass and changed in place, so a subclass holding the same
     * list sees every pick.
     */
    protected final ArrayList<T> chosen;

    public ItemSelectScreen(ArrayList<T> options, int selectLimit, ArrayList<T> chosen)
    {
        this.options = options;
        this.selectLimit = selectLimit;
        this.chosen = chosen;
    }

    @Override
    public void init()
    {
        RegisterGenericBG();
        AddButton("SELECT", UIElement.GetXFromMiddleWidth(500), 80, 500, 100, this::OnSelected);

        // i counts only the items that are shown, so filtered-out items leave no gaps in the grid.
        int i = 0;
        for (T item : options)
        {
            if (!Filter(item)) continue;
            // Column i % 11 sits at 80 + 160 per column, and rows go down 170 from 910: the
            // twelfth item (i = 11) is at x 80, y 740.
            AddIterable(new Toggle(ui.button_small, ui.button_small_green, 80 + 160 * (i % 11), 910 - 170 * (i / 11), 150, 150)
            {
                @Override
                public void OnLeftClick()
                {
                    // At the limit only already-picked toggles respond, so a pick can still be
                    // undone. The check comes before super, so a refused click leaves the toggle
                    // as it was.
                    if (chosen.size() >= selectLimit && !toggled) return;
                    super.OnLeftClick();
                    // After super, toggled holds the new state.
                    if (toggled) chosen.add(item);
                    else chosen.remove(item);
                }

                @Override
                public void render(SpriteBatch sb)
                {
                    super.render(sb);
                    // The image is a 100 square inset 25 inside the 150 box.
                    sb.draw(Image(item), (x + 25) * SpireVariables.scale.x, (y + 25) * SpireVariables.scale.y, 100 * SpireVariables.scale.x, 100 * SpireVariables.scale.y);
                    if (hb.hovered) RenderTip(sb, item);
                }
            });
            i++;
        }
    }

    protected abstract boolean Filter(T item);

    protected abstract Texture Image(T item);

    protected abstract void RenderTip(SpriteBatch sb, T item);

    protected abstract void OnSelected();
}
