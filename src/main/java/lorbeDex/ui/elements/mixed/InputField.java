/*
 * On a left click, swaps the global libGDX input processor for its own typing adapter and keeps
 * the old one until Unfocus puts it back. Each key becomes the next text, which goes to
 * OnTextChange. OnTextChange stores it, shows it on the label and reads out GetOnTextChangedLine's
 * line. While focused, update ends typing on a left click outside the hitbox.
 */
package lorbeDex.ui.elements.mixed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.helpers.input.InputHelper;

import lorbeDex.ui.elements.useable.Clickable;

/**
 * A box the player types into. A click takes the keyboard, enter or a click elsewhere gives it
 * back; every change of the text goes through OnTextChange.
 */
public class InputField extends Clickable
{
    public String typedText = "";
    public int charLimit = Integer.MAX_VALUE;
    public boolean focused = false;

    private final BoxedLabel textLabel;
    /**
     * Holds whatever processor was installed when focus was taken; only Unfocus puts it back.
     */
    private InputProcessor previousProcessor;

    private final InputProcessor typing = new InputAdapter()
    {
        @Override
        public boolean keyTyped(char character)
        {
            if (character == '\r' || character == '\n')
            {
                Unfocus();
            }
            else if (character == '\b')
            {
                // On empty text a backspace is ignored, so substring never gets an end of -1.
                if (!typedText.isEmpty())
                {
                    OnTextChange(typedText.substring(0, typedText.length() - 1));
                }
            }
            else if (!Character.isISOControl(character) && typedText.length() < charLimit)
            {
                OnTextChange(typedText + character);
            }
            return true;
        }
    };

    public InputField(Texture image, Integer x, Integer y, Integer width, Integer height)
    {
        super(image, x, y, width, height);
        textLabel = new BoxedLabel("", x, y, width, height, 0.1f, 0.25f, false, true);
    }

    public InputField SetCharLimit(int charLimit)
    {
        this.charLimit = charLimit;
        return this;
    }

    public void OnTextChange(String newText)
    {
        typedText = newText;
        textLabel.SetText(newText);
        ReadOut(GetOnTextChangedLine(newText));
    }

    /**
     * The line read out after the text changed; null for none.
     */
    public String GetOnTextChangedLine(String newText)
    {
        return null;
    }

    @Override
    public void OnLeftClick()
    {
        super.OnLeftClick();

        // Without this check, a second click while focused would store the typing adapter itself
        // as previousProcessor.
        if (!focused)
        {
            focused = true;
            previousProcessor = Gdx.input.getInputProcessor();
            Gdx.input.setInputProcessor(typing);
        }
    }

    @Override
    public void update()
    {
        super.update();

        // Clicks inside the hitbox keep the focus.
        if (focused && InputHelper.justClickedLeft && !hb.hovered)
        {
            Unfocus();
        }
    }

    public void Unfocus()
    {
        if (focused)
        {
            focused = false;
            Gdx.input.setInputProcessor(previousProcessor);
        }
    }

    @Override
    public void render(SpriteBatch sb)
    {
        super.render(sb);

        // The typed text is hidden while the field is inactive.
        if (active)
        {
            textLabel.render(sb);
        }
    }
}
