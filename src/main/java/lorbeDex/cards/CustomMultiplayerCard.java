package lorbeDex.cards;

/**
 * A card that reacts to changing hands in a trade; mods' cards implement it.
 */
public interface CustomMultiplayerCard
{
    /**
     * Runs on the receiving player's copy, before the card joins the deck.
     */
    void onTraded();
}
