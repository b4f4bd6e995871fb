package lorbeDex.network.objects.entities;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import lorbeDex.network.objects.NetworkClassObject;
import lorbeDex.util.Reflection;

/**
 * A power as it travels between players. It is built again on the creature that stands for its
 * owner.
 */
public class NetworkPower extends NetworkClassObject
{
    static final long serialVersionUID = 1L;

    public String powerID;
    public int amount;

    public NetworkPower(AbstractPower power)
    {
        super(power, "owner");
        powerID = power.ID;
        amount = power.amount;
    }

    /**
     * Mods build their own powers here, by patching it; null leaves the power to the common way.
     */
    public AbstractPower CustomStandardPowerPatches(AbstractCreature source, AbstractCreature target)
    {
        return null;
    }

    /**
     * The power built on target, through its (owner, amount) or (owner) constructor, with the sent
     * values; null when the class can't be built here.
     */
    public AbstractPower ToStandard(AbstractCreature source, AbstractCreature target)
    {
        AbstractPower custom = CustomStandardPowerPatches(source, target);
        if (custom != null)
        {
            return custom;
        }

        boolean wasGenerating = generatingCopy;
        generatingCopy = true;
        try
        {
            Class<?> c = Class.forName(className);
            AbstractPower power;
            try
            {
                power = (AbstractPower) c.getConstructor(AbstractCreature.class, int.class).newInstance(target, amount);
            }
            catch (NoSuchMethodException e)
            {
                power = (AbstractPower) c.getConstructor(AbstractCreature.class).newInstance(target);
            }
            Reflection.LoadFieldValuesOnObject(power, fieldValues);
            return power;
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
}
