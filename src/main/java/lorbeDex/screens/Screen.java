package lorbeDex.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.Arrays;

import lorbeDex.chat.ChatConsole;
import lorbeDex.ui.elements.Renderable;
import lorbeDex.ui.elements.UIElement;
import lorbeDex.ui.elements.mixed.InputField;
import lorbeDex.ui.elements.presets.ScreenUI;
import lorbeDex.ui.elements.useable.Clickable;
import lorbeDex.util.UIElements;

/**
 * A full-screen page of the mod. It draws its background, then the elements the player can step
 * through (iterables), then the front layer on top.
 */
public abstract class Screen
{
    /**
     * The look of every screen, chosen at start by UIElements.ScreenUIs.Init.
     */
    public static ScreenUI ui;

    public Renderable background;
    public Layer frontLayer = new Layer();
    /**
     * The order is both the drawing order and the order the selection steps through.
     */
    public ArrayList<UIElement> iterables = new ArrayList<>();
    /**
     * How many of the first iterables stay when ClearNonBaseIterables runs.
     */
    public Integer baseIteratorCount = 0;

    private boolean refreshNeeded = false;
    /**
     * The iterable that keyboard selection rests on; null for none.
     */
    private UIElement selected;

    public abstract void init();

    /**
     * A refresh asked for with MarkForRefresh runs here, before the elements update, so an
     * element may ask for one from its own callbacks.
     */
    public void update()
    {
        if (refreshNeeded)
        {
            refreshNeeded = false;
            Refresh();
        }
        // Arrow keys and Space are left to typing while the chat is shown or an input field has
        // focus.
        if (!ChatConsole.visible && iterables.stream().noneMatch(e -> e instanceof InputField && ((InputField) e).focused))
        {
            UpdateSelection();
        }

        // Runs over a copy, so an element's update may add or remove iterables without a
        // ConcurrentModificationException.
        for (UIElement e : new ArrayList<>(iterables))
        {
            e.update();
        }
        frontLayer.update();
    }

    /**
     * Down or Right steps the selection to the next iterable, Up or Left to the one before, both
     * wrapping around; Space uses the selected one. On a selected row, Left and Right step among
     * its members instead. Once a refresh removed the selected element, the selection starts again
     * from none.
     */
    private void UpdateSelection()
    {
        boolean right = Gdx.input.isKeyJustPressed(Input.Keys.RIGHT), left = Gdx.input.isKeyJustPressed(Input.Keys.LEFT);
        int step = Gdx.input.isKeyJustPressed(Input.Keys.DOWN) || right ? 1
                : Gdx.input.isKeyJustPressed(Input.Keys.UP) || left ? -1 : 0;
        // -1 when nothing is selected, or when the selected element is no longer in the list.
        int index = iterables.indexOf(selected);
        // Only Left and Right go to the row's members; Up and Down still move off the row.
        if (index >= 0 && selected instanceof ElementGroup && (right || left))
        {
            ((ElementGroup) selected).Step(step);
        }
        else if (step != 0 && !iterables.isEmpty())
        {
            // Only an element still in the list is told it lost the selection.
            if (index >= 0) selected.OnKCSelected(false);
            // From no selection, Down picks the first element and Up the last, since floorMod(-1,
            // 3) = 2. Otherwise index + step wraps: 2 + 1 in a list of 3 gives 0.
            selected = iterables.get(Math.floorMod(index < 0 && step < 0 ? step : index + step, iterables.size()));
            selected.OnKCSelected(true);
        }
        else if (index >= 0 && Gdx.input.isKeyJustPressed(Input.Keys.SPACE))
        {
            selected.OnKCInteracted();
        }
    }

    public void render(SpriteBatch sb)
    {
        if (background != null)
        {
            background.render(sb);
        }
        // Drawn in list order, so later iterables sit over earlier ones.
        for (UIElement e : iterables)
        {
            e.render(sb);
        }
        frontLayer.render(sb);
    }

    public void Refresh()
    {
    }

    public void MarkForRefresh()
    {
        refreshNeeded = true;
    }

    /**
     * Removes from the end, so the base elements, added first, stay. Does nothing when the list is
     * no longer than baseIteratorCount.
     */
    public void ClearNonBaseIterables()
    {
        while (iterables.size() > baseIteratorCount)
        {
            iterables.remove(iterables.size() - 1);
        }
    }

    public void RegisterGenericBG()
    {
        // Covers the whole 1920 by 1080 screen in light grey at alpha 0.95.
        background = new Renderable(UIElements.whiteBackground, 0, 0, 1920, 1080).setColor(new Color(0.8f, 0.8f, 0.8f, 0.95f));
    }

    public <T extends UIElement> T AddIterable(T element)
    {
        iterables.add(element);
        return element;
    }

    /**
     * A large button of the screen's look, with its text on it, that runs onClick when clicked.
     */
    public Clickable AddButton(String text, int x, int y, int width, int height, Runnable onClick)
    {
        Clickable button = AddClickable(ui.button_large, x, y, width, height, onClick);
        frontLayer.Add(button.GenerateLabel(text));
        return button;
    }

    /**
     * The button in the top right corner that leaves the screen.
     */
    public Clickable AddCloseButton(Runnable onClick)
    {
        return AddClickable(ui.button_small_decline, 1761, 924, 140, 140, onClick);
    }

    /**
     * super.OnLeftClick runs before onClick, so the Clickable's own click behavior still happens.
     */
    private Clickable AddClickable(Texture image, int x, int y, int width, int height, Runnable onClick)
    {
        return AddIterable(new Clickable(image, x, y, width, height)
        {
            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                onClick.run();
            }
        });
    }

    /**
     * The line read out when the screen opens; null for none.
     */
    public String GetOnScreenOpenLine()
    {
        return null;
    }

    /**
     * Called when an element of the screen changed the data the screen shows.
     */
    public void OnDataChange()
    {
    }

    /**
     * Elements drawn over everything else, in the order they were added.
     */
    public static class Layer
    {
        public ArrayList<UIElement> elements = new ArrayList<>();

        public <T extends UIElement> T Add(T element)
        {
            elements.add(element);
            return element;
        }

        public void update()
        {
            // Runs over a copy, so an element's update may change the layer.
            for (UIElement e : new ArrayList<>(elements))
            {
                e.update();
            }
        }

        public void render(SpriteBatch sb)
        {
            for (UIElement e : elements)
            {
                e.render(sb);
            }
        }
    }

    /**
     * Up to three elements the player steps through as one row. Selecting the row selects its
     * left-most shown member; Space on the row uses the selected member.
     */
    public static class ElementGroup extends UIElement
    {
        public UIElement left;
        public UIElement middle;
        public UIElement right;

        private UIElement selected;

        /**
         * Any member selection is cleared first. When the row gains selection, Step(1) from none
         * starts at index 0 and so lands on the left-most shown member.
         */
        @Override
        public void OnKCSelected(boolean newValue)
        {
            super.OnKCSelected(newValue);
            Select(null);
            if (newValue) Step(1);
        }

        @Override
        public void OnKCInteracted()
        {
            // A member that was hidden after it was selected is not used.
            if (IsShown(selected)) selected.OnKCInteracted();
        }

        /**
         * Selects the next shown member in this direction, if there is one; no wrap.
         */
        public void Step(int step)
        {
            UIElement[] members = {left, middle, right};
            int index = selected == null ? -1 : Arrays.asList(members).indexOf(selected);
            // Starts beside the current member and stops at either end without wrapping. From no
            // member, a step of -1 starts below 0 and selects nothing.
            for (int i = index + step; i >= 0 && i < members.length; i += step)
            {
                if (IsShown(members[i]))
                {
                    Select(members[i]);
                    return;
                }
            }
        }

        private void Select(UIElement member)
        {
            if (selected != null) selected.OnKCSelected(false);
            selected = member;
            if (member != null) member.OnKCSelected(true);
        }

        private static boolean IsShown(UIElement member)
        {
            // A member that is not a Renderable always counts as shown; a Renderable counts only
            // while active.
            return member != null && (!(member instanceof Renderable) || ((Renderable) member).active);
        }

        @Override
        public void update()
        {
            // Empty slots are skipped.
            for (UIElement e : new UIElement[]{left, middle, right})
            {
                if (e != null) e.update();
            }
        }

        @Override
        public void render(SpriteBatch sb)
        {
            for (UIElement e : new UIElement[]{left, middle, right})
            {
                if (e != null) e.render(sb);
            }
        }
    }
}
