// Stand-in for the game's application: creates the window's contents, then updates and renders the main menu or the run, the top-level effects and the cursor each frame.
package com.megacrit.cardcrawl.core;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.audio.SoundMaster;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.FontHelper;
import com.megacrit.cardcrawl.helpers.TipHelper;
import com.megacrit.cardcrawl.helpers.input.InputHelper;
import com.megacrit.cardcrawl.screens.mainMenu.MainMenuScreen;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

import java.util.ArrayList;

public class CardCrawlGame implements ApplicationListener {
    public static MainMenuScreen mainMenuScreen;
    public static SoundMaster sound = new SoundMaster();
    public static GameCursor cursor;
    public static String playerName = "Player";
    public static boolean loadingSave = false;
    public static AbstractPlayer.PlayerClass chosenCharacter;
    public static SteelSeries steelSeries = new SteelSeries();

    /** Stand-in for the game's keyboard lighting: off. */
    public static class SteelSeries {
        public boolean isEnabled = false;

        public void event_character_chosen(AbstractPlayer.PlayerClass c) {
        }
    }

    private OrthographicCamera camera;
    private SpriteBatch sb;

    public static boolean isInARun() {
        return AbstractDungeon.getCurrRoom() != null;
    }

    @Override
    public void create() {
        camera = new OrthographicCamera();
        camera.setToOrtho(false, Settings.WIDTH, Settings.HEIGHT);
        sb = new SpriteBatch();
        FontHelper.initialize();
        cursor = new GameCursor();
        mainMenuScreen = new MainMenuScreen();
    }

    public void update() {
        InputHelper.updateFirst();
        if (isInARun()) {
            AbstractDungeon.update();
        } else {
            mainMenuScreen.update();
        }
        for (AbstractGameEffect e : new ArrayList<>(AbstractDungeon.topLevelEffects)) {
            e.update();
            if (e.isDone) {
                e.dispose();
                AbstractDungeon.topLevelEffects.remove(e);
            }
        }
        cursor.update();
    }

    @Override
    public void render() {
        update();
        Gdx.gl.glClearColor(0.1F, 0.1F, 0.15F, 1.0F);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        sb.setProjectionMatrix(camera.combined);
        sb.begin();
        if (isInARun()) {
            AbstractDungeon.render(sb);
        } else {
            mainMenuScreen.render(sb);
        }
        for (AbstractGameEffect e : AbstractDungeon.topLevelEffects) {
            e.render(sb);
        }
        TipHelper.render(sb);
        cursor.render(sb);
        sb.end();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        sb.dispose();
    }
}
