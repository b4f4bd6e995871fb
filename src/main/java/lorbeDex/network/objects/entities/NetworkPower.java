package lorbeDex.network.objects.entities;

import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.powers.AbstractPower;

import lorbeDex.network.objects.NetworkClassObject;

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
        // The owner is not copied. The receiver's constructor gets its own creature instead.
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
     * The owner the power is being built on.
     */
    private transient AbstractCreature builtOn;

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
        // NewInstance only takes the class, so the owner reaches it through this field, set just
        // before.
        builtOn = target;
        return (AbstractPower) MakeStandard();
    }

    @Override
    protected Object NewInstance(Class<?> c) throws ReflectiveOperationException
    {
        try
        {
            // The (owner, amount) form is tried first. A class with neither form makes ToStandard
            // give null, as MakeStandard catches the failure.
            return c.getConstructor(AbstractCreature.class, int.class).newInstance(builtOn, amount);
        }
        catch (NoSuchMethodException e)
        {
            return c.getConstructor(AbstractCreature.class).newInstance(builtOn);
        }
    }
}
