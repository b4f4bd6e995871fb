/*
 * String keys that tag the messages given to P2PManager.SendData, grouped by what they concern;
 * each key travels together with the values that follow it in the call.
 */
package lorbeDex.network.P2P;

/**
 * The request keys of the messages between players; every player must use the same ones.
 */
public class P2PRequests
{
    // Session
    public static String join = "join";
    public static String welcome = "welcome";
    public static String playerRegistered = "playerRegistered";
    public static String playerDisconnected = "playerDisconnected";

    // Players
    public static String changedPlayerData = "changedPlayerData";
    /**
     * Followed by the sender's gold.
     */
    public static String playerGold = "playerGold";
    public static String playerExtraData = "playerExtraData";
    public static String playerTradeStatus = "playerTradeStatus";

    // Trading
    public static String tradingLocked = "tradingLocked";
    public static String tradingCards = "tradingCards";
    public static String tradingRelics = "tradingRelics";
    public static String tradingPotions = "tradingPotions";
    public static String tradingGold = "tradingGold";

    // Chat
    public static String chatMessage = "chatMessage";

    // Run
    public static String embark = "embark";
    /**
     * Followed by health, max health, block and the list of sent powers.
     */
    public static String creatureSync = "creatureSync";
    public static String roomData = "roomData";
    public static String monsterSpawned = "monsterSpawned";
    /**
     * Followed by the monster's unique id and its current health.
     */
    public static String monsterHP = "monsterHP";
}
