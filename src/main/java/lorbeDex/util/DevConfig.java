package lorbeDex.util;

/**
 * Static developer switches that are all off by default, with pf_fillPlayerSlots set to 0.
 */
public class DevConfig {
    public static boolean isDeveloper = false;
    public static boolean eventMode = false;
    public static boolean forceUnlockAll = false;
    public static boolean logMode = false;
    public static Integer pf_fillPlayerSlots = 0;
    public static boolean freezeTurnTimer = false;
}
