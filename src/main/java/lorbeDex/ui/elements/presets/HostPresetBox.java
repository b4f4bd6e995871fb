/*
 * A selectable row for one GameSettings preset, made of a small square button and a wide
 * description button labelled with the preset's enum name. Both buttons write one shared hovered
 * flag, and each one's IsTriggered also reads it, so hovering either button makes both report
 * triggered. Clicks on either button and OnKCInteracted all go to the abstract OnClick. Every
 * frame, the square button shows the confirm image while MPHostPresetsScreen.settings.preset
 * equals this box's preset.
 */
package lorbeDex.ui.elements.presets;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import lorbeDex.network.objects.settings.GameSettings;
import lorbeDex.screens.Screen;
import lorbeDex.screens.lobby.MPHostPresetsScreen;
import lorbeDex.ui.elements.UIElement;
import lorbeDex.ui.elements.mixed.BoxedLabel;
import lorbeDex.ui.elements.useable.Clickable;

public abstract class HostPresetBox extends UIElement
{
    public Clickable mainButton;
    public Clickable descButton;
    public BoxedLabel descText;

    /**
     * Set true by OnHovered and false by OnUnhovered on either button.
     */
    public boolean hovered = false;

    public HostPresetBox(Integer xPos, Integer yPos, GameSettings.Presets preset)
    {
        // Shifting down by 5 centres the 135-tall square on the 125-tall description box: the
        // centres are yPos-5+67.5 and yPos+62.5, which are the same.
        mainButton = new Clickable(Screen.ui.button_small, xPos, yPos - 5, 135, 135)
        {
            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                HostPresetBox.this.OnClick();
            }

            @Override
            public void OnHovered(boolean mouseDown)
            {
                super.OnHovered(mouseDown);
                HostPresetBox.this.hovered = true;
            }

            @Override
            public void OnUnhovered()
            {
                super.OnUnhovered();
                HostPresetBox.this.hovered = false;
            }

            @Override
            public void render(SpriteBatch sb)
            {
                // The image is chosen at render time, so a preset chosen elsewhere shows without
                // rebuilding the box.
                if(MPHostPresetsScreen.settings.preset == preset)
                {
                    image = Screen.ui.button_small_confirm;
                }
                else
                {
                    image = Screen.ui.button_small;
                }

                super.render(sb);
            }

            @Override
            protected boolean IsTriggered()
            {
                return super.IsTriggered() || HostPresetBox.this.hovered;
            }
        };

        // Starting at xPos+155 leaves a 20 px gap after the 135-wide square.
        descButton = new Clickable(Screen.ui.button_large, xPos + 155, yPos, 486, 125)
        {
            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                HostPresetBox.this.OnClick();
            }

            @Override
            public void OnHovered(boolean mouseDown)
            {
                super.OnHovered(mouseDown);
                HostPresetBox.this.hovered = true;
            }

            @Override
            public void OnUnhovered()
            {
                super.OnUnhovered();
                HostPresetBox.this.hovered = false;
            }

            @Override
            protected boolean IsTriggered()
            {
                return super.IsTriggered() || HostPresetBox.this.hovered;
            }
        };
        // The label text is the enum constant's name as written.
        descText = descButton.GenerateLabel(preset.name());
    }

    public void render(SpriteBatch sb)
    {
        mainButton.render(sb);

        descButton.render(sb);
        descText.render(sb);
    }

    public void update()
    {
        mainButton.update();

        descText.update();
        descButton.update();
    }

    public abstract void OnClick();

    public void OnKCInteracted()
    {
        OnClick();
    }

    @Override
    public void OnKCSelected(boolean newValue)
    {
        super.OnKCSelected(newValue);
        mainButton.OnKCSelected(newValue);
        descButton.OnKCSelected(newValue);
    }
}
