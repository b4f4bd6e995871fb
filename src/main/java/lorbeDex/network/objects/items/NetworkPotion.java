/*
 * Turns a potion into its class name and field values and back, leaving out its tips field when it
 * is copied.
 */
package lorbeDex.network.objects.items;

import com.megacrit.cardcrawl.potions.AbstractPotion;

import java.util.ArrayList;

import lorbeDex.network.objects.NetworkClassObject;

/**
 * A potion as it travels between players.
 */
public class NetworkPotion extends NetworkClassObject
{
    static final long serialVersionUID = 1L;

    public NetworkPotion(AbstractPotion potion)
    {
        // With tips skipped, the rebuilt potion keeps the tips its no-argument constructor set.
        super(potion, "tips");
    }

    public AbstractPotion ToStandard()
    {
        return (AbstractPotion) MakeStandard();
    }

    /**
     * Potions that can't be built here are left out.
     */
    public static ArrayList<AbstractPotion> ListToStandard(ArrayList<NetworkPotion> potions)
    {
        ArrayList<AbstractPotion> standard = new ArrayList<>();
        for (NetworkPotion p : potions)
        {
            AbstractPotion potion = p.ToStandard();
            // Null entries are dropped, so the result can be shorter than the input.
            if (potion != null) standard.add(potion);
        }
        return standard;
    }
}
