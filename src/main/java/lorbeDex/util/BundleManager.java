package lorbeDex.util;

/**
 * Holds three bundle key names; GetAllBundles builds a new array of them on each call.
 */
public class BundleManager {
    public static String STREAMER = "STREAMER";
    public static String GHOST = "GHOST";
    public static String CELEBRATION_100K = "CELEBRATION_100K";

    public static String[] GetAllBundles(){
        return new String[]{ STREAMER, GHOST, CELEBRATION_100K };
    }
}
