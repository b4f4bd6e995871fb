/*
 * Process-wide mutable state reached through statics: display scale, save lists, global relics,
 * the current game phase and string lists. compatibleSaves, globalRelics, badWords and
 * currGameStatus start null.
 */
package lorbeDex.util;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import lorbeDex.network.objects.items.NetworkRelic;
import lorbeDex.saves.objects.MultiplayerGameSave;

public class SpireVariables
{
    public static Vector2 scale = new Vector2(1,1);
    public static ArrayList<MultiplayerGameSave> compatibleSaves;
    public static MultiplayerGameSave loadedSave = null;
    public static ArrayList<NetworkRelic> globalRelics;


    public static GameStatus currGameStatus;

    public static boolean achievementsEnabled = false;
    public static ArrayList<String> badWords;

    public static ArrayList<String> clientMods = null;

    /**
     * Phases of the current game, tracked in currGameStatus.
     */
    public enum GameStatus
    {
        NONE,
        ROOM_INIT,
        WAITING_FOR_DATA,
        PRE_PLAYER_TURN,
        PLAYER_TURN,
        POST_PLAYER_TURN,
        MONSTER_TURN,
    }
}
