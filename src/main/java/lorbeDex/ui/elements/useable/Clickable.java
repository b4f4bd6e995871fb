/*
 * Makes a Renderable react to the mouse and draw a hover look. Each frame update() checks hover
 * and button state and fires the left-click, right-click, hold and release callbacks. It clears
 * InputHelper's just-clicked flags once it handles them, so later readers in the same frame see no
 * click. A left click plays the click sound and, unless ChangeDataChangeTrigger turned it off,
 * calls OnDataChange on the open screen. While IsTriggered holds, render() draws altImage or tints
 * with altColour, scaling position and size by SpireVariables.scale.
 */
package lorbeDex.ui.elements.useable;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.helpers.input.InputHelper;

import lorbeDex.screens.ScreenManager;
import lorbeDex.ui.elements.Renderable;
import lorbeDex.util.SpireVariables;

public class Clickable extends Renderable {

    public Texture altImage;
    public Color altColour;

    /**
     * Frames the button has been held down over this element; update() resets it to 0 once the
     * mouse leaves or the button is up.
     */
    Integer holdTime;

    /**
     * When true, each left click calls OnDataChange on the open screen, if there is one.
     */
    boolean triggerDataChange = true;

    String clickSoundKey;

    public Clickable(Texture img, Integer x, Integer y)
    {
        // The size defaults to the texture's own pixel width and height.
        this(img, x, y, img.getWidth(), img.getHeight());
    }

    public Clickable(Texture img, Texture activeImg, Integer x, Integer y, Integer width, Integer height)
    {
        this(img, x , y, width, height);
        // While IsTriggered holds, this image replaces the base image, and altColour is then not
        // applied.
        altImage = activeImg;
    }

    public Clickable(Texture img, Integer x, Integer y, Integer width, Integer height)
    {
        super(img, x, y, width, height);

        // This is the default highlight. SpriteBatch multiplies by the tint, so the image is
        // dimmed to 60% when no altImage is set.
        this.altColour = new Color(0.6f, 0.6f, 0.6f, 1f);

        holdTime = 0;

        hoverSoundKey = "UI_HOVER";

        clickSoundKey = "UI_CLICK_1";
    }

    /**
     * Returns this so setters can be chained after the constructor.
     */
    public Clickable SetClickSound(String key){
        this.clickSoundKey = key;

        return this;
    }

    public void OnLeftClick(){
        CardCrawlGame.sound.playA(clickSoundKey, -0.1f);

        if(ScreenManager.screen != null) {
            if(triggerDataChange)
                ScreenManager.screen.OnDataChange();
        }
    }

    public void onRightClick(){

    }

    public void onClickReleased(){
    }

    /**
     * update() calls this with false on every frame after the hold threshold. Only a caller
     * passing true gets the click sound.
     */
    public void onHeld(boolean instantAction){
        if(instantAction){
            CardCrawlGame.sound.playA(clickSoundKey, -0.1f);
        }
    }

    public void onHeldRelease(){
    }

    @Override
    public void update() {
        super.update();

        if(active) {
            if (IsClickable() && hb.hovered) {
                if (InputHelper.justClickedLeft) {
                    OnLeftClick();
                    // Clearing the flag keeps other elements updated later in the same frame from
                    // also taking this click.
                    InputHelper.justClickedLeft = false;
                }
                // Right click takes priority over hold counting in the same frame. Because the
                // hold branch needs no fresh click, a long left press reaches it on each following
                // frame.
                if (InputHelper.justClickedRight) {
                    onRightClick();
                    InputHelper.justClickedRight = false;
                } else if (InputHelper.isMouseDown) {
                    holdTime++;
                    // Counts as held after more than 30 frames of pressing
                    if(holdTime > 30){
                        onHeld(false);
                    }
                }
                else if (InputHelper.justReleasedClickLeft) {
                    onClickReleased();
                }
            }
            // This check sits outside the hover branch, so moving off the element while holding
            // still ends the hold and fires onHeldRelease once.
            if(!hb.hovered || !InputHelper.isMouseDown){
                if(holdTime > 0){
                    onHeldRelease();
                    holdTime = 0;
                }
            }
        }
    }

    /**
     * Elements that are not clickable always show the triggered look; clickable ones show it only
     * while hovered.
     */
    protected boolean IsTriggered(){
        return !IsClickable() || IsHovered();
    }
    @Override
    public void render(SpriteBatch sb) {
        if(active) {
            Texture imgToDraw = image;

            sb.setColor(color);

            if (IsTriggered()) {
                if(altImage != null){
                    imgToDraw = altImage;
                }
                else if(altColour != null){
                    sb.setColor(altColour);
                }
            }

            sb.draw(imgToDraw, x * SpireVariables.scale.x, y * SpireVariables.scale.y, width * SpireVariables.scale.x, height * SpireVariables.scale.y);

            // Resetting to white keeps the tint from carrying over to later draws in the same
            // batch.
            sb.setColor(Color.WHITE);

            hb.render(sb);
        }
    }

    public Clickable ChangeDataChangeTrigger(boolean triggerDataChange){
        this.triggerDataChange = triggerDataChange;
        return this;
    }

    /**
     * When IsClickable is true, this runs the full left-click behaviour, sound and data change
     * included, before the parent's handling.
     */
    public void OnKCInteracted(){
        if(IsClickable()) {
            OnLeftClick();

            super.OnKCInteracted();
        }
    }
}
