/*
 * Carries a monster's class and field values plus the uniqueID that MonsterFieldPatches keeps, so
 * the monster rebuilt on another machine has the same id as the sender's.
 */
package lorbeDex.network.objects.entities;

import com.megacrit.cardcrawl.monsters.AbstractMonster;

import lorbeDex.network.objects.NetworkClassObject;
import lorbeDex.patches.monsters.MonsterFieldPatches;

/**
 * A monster as it travels between players, known by its unique id.
 */
public class NetworkMonster extends NetworkClassObject
{
    static final long serialVersionUID = 1L;

    public String uniqueID;

    public NetworkMonster(AbstractMonster monster)
    {
        super(monster);
        uniqueID = MonsterFieldPatches.MonsterFieldPatcher.uniqueID.get(monster);
    }

    public AbstractMonster ToStandard()
    {
        AbstractMonster monster = (AbstractMonster) MakeStandard();
        if (monster != null)
        {
            // Without this, the SpireField default would give the rebuilt monster a new random id.
            MonsterFieldPatches.MonsterFieldPatcher.uniqueID.set(monster, uniqueID);
        }
        return monster;
    }
}
