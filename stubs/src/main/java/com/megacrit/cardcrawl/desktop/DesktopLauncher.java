// Stand-in for the game's desktop start: opens the game in a libGDX LWJGL3 window (kept hidden with the argument --hidden).
package com.megacrit.cardcrawl.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.megacrit.cardcrawl.core.CardCrawlGame;

public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("The game (stand-in)");
        config.setWindowedMode(1280, 720);
        config.setForegroundFPS(60);
        config.disableAudio(true);
        config.setInitialVisible(!java.util.Arrays.asList(args).contains("--hidden"));
        new Lwjgl3Application(new CardCrawlGame(), config);
    }
}
