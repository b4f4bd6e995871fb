// Stand-in for the game's main menu: PLAY starts an Ironclad run. Once the menu fades out, the run starts for AbstractDungeon.player, continuing its save when loadingSave is set.
package com.megacrit.cardcrawl.screens.mainMenu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.FontHelper;
import com.megacrit.cardcrawl.helpers.Hitbox;
import com.megacrit.cardcrawl.helpers.input.InputHelper;
import com.megacrit.cardcrawl.saveAndContinue.SaveAndContinue;

public class MainMenuScreen {
    public CurScreen screen = CurScreen.MAIN_MENU;
    public boolean isFadingOut = false;
    private boolean buttonsHidden = false;
    private final Hitbox playHb = new Hitbox(100.0F, 500.0F, 300.0F, 80.0F);

    /**
     * This enum has fewer screens than the game's CurScreen.
     */
    public enum CurScreen {
        NONE, MAIN_MENU
    }

    public void hideMenuButtons() {
        buttonsHidden = true;
    }

    /**
     * Does nothing here; the game darkens the screen.
     */
    public void darken() {
    }

    /**
     * Does nothing here; the game fades out the menu music.
     */
    public void fadeOutMusic() {
    }

    public void update() {
        if (isFadingOut) {
            isFadingOut = false;
            AbstractDungeon.startRun(CardCrawlGame.loadingSave ? SaveAndContinue.loadSaveFile(AbstractDungeon.player.chosenClass) : null);
            CardCrawlGame.loadingSave = false;
            return;
        }
        playHb.update();
        if (!buttonsHidden && playHb.hovered && InputHelper.justClickedLeft) {
            InputHelper.justClickedLeft = false;
            // There is no character select here, unlike the game.
            AbstractDungeon.player = new AbstractPlayer("THE IRONCLAD", AbstractPlayer.PlayerClass.IRONCLAD);
            hideMenuButtons();
            isFadingOut = true;
        }
    }

    public void render(SpriteBatch sb) {
        if (!buttonsHidden) {
            FontHelper.renderFontLeftDownAligned(sb, FontHelper.dungeonTitleFont, "Main menu", 100.0F, Settings.HEIGHT - 100.0F, Color.WHITE);
            FontHelper.renderFontLeftDownAligned(sb, FontHelper.buttonLabelFont, "PLAY", playHb.x + 20.0F, playHb.y + 30.0F, playHb.hovered ? Color.GOLD : Color.WHITE);
        }
    }
}
