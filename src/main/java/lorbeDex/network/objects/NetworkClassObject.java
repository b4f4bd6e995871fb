package lorbeDex.network.objects;

import com.badlogic.gdx.graphics.Color;
import com.megacrit.cardcrawl.blights.AbstractBlight;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import java.io.Serializable;
import java.util.ArrayList;

import lorbeDex.network.objects.entities.NetworkMonster;
import lorbeDex.network.objects.items.NetworkBlight;
import lorbeDex.network.objects.items.NetworkCard;
import lorbeDex.network.objects.items.NetworkPotion;
import lorbeDex.network.objects.items.NetworkRelic;
import lorbeDex.network.objects.other.NetworkColor;
import lorbeDex.util.Reflection;
import lorbeDex.util.SerializablePair;

/**
 * The network form of a game object: its class and the values of its fields, from which the
 * receiver builds the same object again.
 */
public abstract class NetworkClassObject implements Serializable
{
    /**
     * Must match on every player, or the receiver can't read the sender's objects.
     */
    static final long serialVersionUID = 1L;

    /**
     * True while a game object is copied into its network form or built back from it.
     */
    public static boolean generatingCopy = false;

    public String className;
    public ArrayList<SerializablePair<String, Object>> fieldValues;

    protected NetworkClassObject()
    {
    }

    protected NetworkClassObject(Object standard, String... ignoredFields)
    {
        // The flag is kept and put back rather than set to false. A copy made inside another copy
        // then leaves it on for the outer one, and finally restores it even when reading fails.
        boolean wasGenerating = generatingCopy;
        generatingCopy = true;
        try
        {
            className = standard.getClass().getName();
            // Ignored fields are neither read here nor loaded on the receiver, who keeps what its
            // own constructor set.
            fieldValues = Reflection.GetFieldValues(standard, ignoredFields);
        }
        finally
        {
            generatingCopy = wasGenerating;
        }
    }

    /**
     * A new object of the copied class with the copied values, or null when the class can't be
     * built here.
     */
    protected Object MakeStandard()
    {
        boolean wasGenerating = generatingCopy;
        generatingCopy = true;
        try
        {
            // Needs the copied class on this machine. The values the constructor set are then
            // overwritten by the copied ones.
            Object o = NewInstance(Class.forName(className));
            Reflection.LoadFieldValuesOnObject(o, fieldValues);
            return o;
        }
        catch (Exception | LinkageError e)
        {
            return null;
        }
        finally
        {
            generatingCopy = wasGenerating;
        }
    }

    protected Object NewInstance(Class<?> c) throws ReflectiveOperationException
    {
        // Only a no-argument constructor. Subclasses whose classes lack one override this.
        return c.getDeclaredConstructor().newInstance();
    }

    /**
     * Game classes that travel in a network form, and the network forms themselves.
     */
    public static boolean IsNetworkClass(Class<?> c)
    {
        // Network forms count too, so an object already converted is still recognised.
        return NetworkClassObject.class.isAssignableFrom(c) || AbstractCard.class.isAssignableFrom(c) || AbstractRelic.class.isAssignableFrom(c) || AbstractPotion.class.isAssignableFrom(c) || AbstractBlight.class.isAssignableFrom(c) || AbstractMonster.class.isAssignableFrom(c) || Color.class.isAssignableFrom(c);
    }

    /**
     * A game object becomes its network form, and a network form the game object again.
     */
    public static Object ConvertNetworkObject(Object o)
    {
        // Network forms are tried first and turn back into game objects. Anything not listed gives
        // null.
        if (o instanceof NetworkCard) return ((NetworkCard) o).ToStandard();
        if (o instanceof NetworkRelic) return ((NetworkRelic) o).ToStandard();
        if (o instanceof NetworkPotion) return ((NetworkPotion) o).ToStandard();
        if (o instanceof NetworkBlight) return ((NetworkBlight) o).ToStandard();
        if (o instanceof NetworkMonster) return ((NetworkMonster) o).ToStandard();
        if (o instanceof NetworkColor) return ((NetworkColor) o).ToStandard();
        if (o instanceof AbstractCard) return NetworkCard.Generate((AbstractCard) o);
        if (o instanceof AbstractRelic) return NetworkRelic.Generate((AbstractRelic) o);
        if (o instanceof AbstractPotion) return new NetworkPotion((AbstractPotion) o);
        if (o instanceof AbstractBlight) return new NetworkBlight((AbstractBlight) o);
        if (o instanceof AbstractMonster) return new NetworkMonster((AbstractMonster) o);
        if (o instanceof Color) return new NetworkColor((Color) o);
        return null;
    }
}
