package lorbeDex.patches.network;

/**
 * Run state kept as rooms are entered.
 */
public class RoomEntryPatch
{
    public static Integer infiniteCounter = 0;
    public static boolean doubleBoss = false;
}
