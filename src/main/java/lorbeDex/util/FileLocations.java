package lorbeDex.util;

import com.badlogic.gdx.Gdx;

/**
 * Builds fixed file paths under a "multiplayer" folder in the game's local storage root, plus
 * three remote file addresses. The paths are worked out once, when the class loads, so Gdx must
 * already be running before first use.
 */
public class FileLocations {
    public static String mpFolder = Gdx.files.local("").file().getAbsolutePath() + "/multiplayer";

    public static String infoFile = mpFolder + "/info.tis";
    public static String unlocksFile = mpFolder + "/unlocks.tis";

    public static String savesFolder = mpFolder + "/saves";

    /**
     * This is the relative form of savesFolder, unlike the absolute paths built from mpFolder.
     */
    public static String localSavesFolder = "multiplayer/saves";

    public static String preferencesFolder = mpFolder + "/preferences";

    public static String charPreferencesFile = preferencesFolder + "/charPrefs.tis";
    public static String uiPreferencesFile = preferencesFolder + "/uiPrefs.tis";
    public static String pfPreferencesFile = preferencesFolder + "/pfPrefs.tis";
    public static String gamePreferencesFile = preferencesFolder + "/gamePrefs.tis";

    public static String url_latestVersionFile = "https://files.example/multiplayer/LatestVersion.json";
    public static String url_badWordsFile = "https://files.example/multiplayer/badwords.txt";
    public static String url_clientModList = "https://files.example/multiplayer/clientmods.txt";

    public static String devFile = mpFolder + "/dev";

    public static String alphaVersionTxtFile = mpFolder + "/lastversion.tistxt";
}
