// Stand-in for the game's main menu.
package com.megacrit.cardcrawl.screens.mainMenu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.helpers.FontHelper;

public class MainMenuScreen {
    public CurScreen screen = CurScreen.MAIN_MENU;
    public boolean isFadingOut = false;
    private boolean buttonsHidden = false;
    private boolean darkened = false;

    public enum CurScreen {
        NONE, MAIN_MENU
    }

    public void hideMenuButtons() {
        buttonsHidden = true;
    }

    public void darken() {
        darkened = true;
    }

    public void fadeOutMusic() {
    }

    public void update() {
    }

    public void render(SpriteBatch sb) {
        if (!darkened) {
            FontHelper.renderFontLeftDownAligned(sb, FontHelper.cardDescFont_N, "Main menu", 100.0F, Settings.HEIGHT - 100.0F, Color.WHITE);
        }
    }
}
