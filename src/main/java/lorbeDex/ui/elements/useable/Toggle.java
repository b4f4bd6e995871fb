/*
 * A Clickable that flips a toggled flag on each left click and draws toggledImage while the flag
 * is set. The base click sound and data-change notice run before the flip. The hover look from
 * IsTriggered is applied afterwards, so altImage or altColour still overrides or tints the toggled
 * image.
 */
package lorbeDex.ui.elements.useable;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import lorbeDex.util.SpireVariables;

public class Toggle extends Clickable {
    protected boolean toggled;
    public Texture toggledImage;

    public Toggle(Texture image, Texture toggledImage, Integer x, Integer y) {
        this(image, toggledImage, x, y, image.getWidth(), image.getHeight());
    }

    public Toggle(Texture image, Texture toggledImage, Integer x, Integer y, Integer width, Integer height) {
        // altImage starts as null here, so the hover look is the altColour tint unless altImage is
        // set later.
        super(image, null, x, y, width, height);

        SetState(false);
        this.toggledImage = toggledImage;
    }

    public Toggle SetState(boolean isToggled){
        this.toggled = isToggled;
        return this;
    }

    @Override
    public void OnLeftClick() {
        super.OnLeftClick();

        // The flip comes after super.OnLeftClick, so the screen's OnDataChange still sees the
        // state from before the click.
        this.toggled = !this.toggled;
    }

    public boolean IsToggled(){
        return this.toggled;
    }
    
    public void render(SpriteBatch sb) {
        if(active) {
            Texture imgToDraw = image;

            sb.setColor(color);

            if (IsToggled() && toggledImage != null) {
                imgToDraw = toggledImage;
            }

            // This check comes after the toggled choice, so a set altImage wins over toggledImage
            // while triggered.
            if (IsTriggered()) {
                if(altImage != null){
                    imgToDraw = altImage;
                }
                else if(altColour != null){
                    sb.setColor(altColour);
                }
            }

            sb.draw(imgToDraw, x * SpireVariables.scale.x, y * SpireVariables.scale.y, width * SpireVariables.scale.x, height * SpireVariables.scale.y);
            sb.setColor(Color.WHITE);

            hb.render(sb);
        }
    }
}
