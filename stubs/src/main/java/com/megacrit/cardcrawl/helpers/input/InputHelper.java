// Stand-in for the game's input: the mouse in virtual-screen coordinates and this frame's clicks, read from the window each frame.
package com.megacrit.cardcrawl.helpers.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.megacrit.cardcrawl.core.Settings;

public class InputHelper {
    public static int mX = 0;
    public static int mY = 0;
    public static boolean isMouseDown = false;
    public static boolean justClickedLeft = false;
    public static boolean justClickedRight = false;
    public static boolean justReleasedClickLeft = false;

    public static void updateFirst() {
        mX = Gdx.input.getX() * Settings.WIDTH / Math.max(1, Gdx.graphics.getWidth());
        mY = Settings.HEIGHT - Gdx.input.getY() * Settings.HEIGHT / Math.max(1, Gdx.graphics.getHeight());
        boolean down = Gdx.input.isButtonPressed(Input.Buttons.LEFT);
        justClickedLeft = down && !isMouseDown;
        justReleasedClickLeft = !down && isMouseDown;
        isMouseDown = down;
        justClickedRight = Gdx.input.isButtonJustPressed(Input.Buttons.RIGHT);
    }
}
