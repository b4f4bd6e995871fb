// Stand-in for the game's settings: the virtual screen is 1920x1080 at scale 1.
package com.megacrit.cardcrawl.core;

public class Settings {
    /**
     * Fixed here; the game sets these from the screen size.
     */
    public static int WIDTH = 1920;
    public static int HEIGHT = 1080;
    public static float scale = 1.0F;
    public static boolean isControllerMode = false;
    public static boolean isTouchScreen = false;
    public static boolean isDev = false;
    public static boolean isDailyRun = false;
    public static boolean isTrial = false;
}
