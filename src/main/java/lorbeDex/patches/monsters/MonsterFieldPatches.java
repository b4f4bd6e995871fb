package lorbeDex.patches.monsters;

import com.evacipated.cardcrawl.modthespire.lib.SpireField;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.actions.common.SpawnMonsterAction;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import java.util.UUID;

import lorbeDex.LorbeDexMod;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PRequests;
import lorbeDex.network.objects.entities.NetworkMonster;
import lorbeDex.network.objects.rooms.NetworkLocation;

/**
 * Fields the mod keeps on every monster.
 */
public class MonsterFieldPatches
{
    public static class MonsterFieldPatcher
    {
        /**
         * Tells one monster from another across players: a monster built from another player's
         * copy keeps that copy's id.
         */
        public static SpireField<String> uniqueID = new SpireField<>(() -> UUID.randomUUID().toString());
    }

    /**
     * A monster spawned into a fight is sent to the other players, with where it spawned.
     */
    @SpirePatch2(clz = SpawnMonsterAction.class, method = "update")
    public static class MonsterSpawnedPatch
    {
        public static void Postfix(AbstractMonster ___m)
        {
            if (LorbeDexMod.isConnected)
            {
                // The location is read at the moment of sending, so it holds the sender's current
                // floor, room and turn.
                P2PManager.SendData(P2PRequests.monsterSpawned, new NetworkLocation(), new NetworkMonster(___m));
            }
        }
    }
}
