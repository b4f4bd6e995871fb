/*
 * Turns a card into its class name and field values and back; the rebuilt card has its description
 * set up again from those values.
 */
package lorbeDex.network.objects.items;

import com.megacrit.cardcrawl.cards.AbstractCard;

import java.util.ArrayList;

import lorbeDex.network.objects.NetworkClassObject;

/**
 * A card as it travels between players.
 */
public class NetworkCard extends NetworkClassObject
{
    static final long serialVersionUID = 1L;

    public NetworkCard(AbstractCard card)
    {
        super(card);
    }

    public static NetworkCard Generate(AbstractCard card)
    {
        return new NetworkCard(card);
    }

    public AbstractCard ToStandard()
    {
        AbstractCard card = (AbstractCard) MakeStandard();
        if (card != null)
        {
            // Rebuilds the card's description lines from its copied fields, so the shown text
            // matches the received card.
            card.initializeDescription();
        }
        return card;
    }

    /**
     * Cards that can't be built here are left out.
     */
    public static ArrayList<AbstractCard> ListToStandard(ArrayList<NetworkCard> cards)
    {
        ArrayList<AbstractCard> standard = new ArrayList<>();
        for (NetworkCard c : cards)
        {
            AbstractCard card = c.ToStandard();
            // A null here means the class was missing here or failed to build.
            if (card != null) standard.add(card);
        }
        return standard;
    }
}
