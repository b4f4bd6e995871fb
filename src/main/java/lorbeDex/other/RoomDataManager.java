package lorbeDex.other;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PRequests;
import lorbeDex.network.objects.entities.NetworkMonster;
import lorbeDex.network.objects.rooms.NetworkLocation;

/**
 * What each room of the shared run holds, by floor and by room, so that every player meets the
 * same room: the first player in a room stores it and tells the others, who find it stored.
 */
public class RoomDataManager
{
    /**
     * Keyed by floor, then by the room's class name, so a floor holds one stored room of each
     * kind.
     */
    public static HashMap<Integer, HashMap<String, StorageFloor>> dungeon = new HashMap<>();

    public static class StorageFloor implements Serializable
    {
        static final long serialVersionUID = 1L;

        public ArrayList<NetworkMonster> monsters = new ArrayList<>();
    }

    public static StorageFloor Get(NetworkLocation l)
    {
        // Null when the floor, or that room on it, is not stored.
        return dungeon.containsKey(l.floor) ? dungeon.get(l.floor).get(l.roomType) : null;
    }

    public static void Put(NetworkLocation l, StorageFloor room)
    {
        dungeon.computeIfAbsent(l.floor, k -> new HashMap<>()).put(l.roomType, room);
    }

    /**
     * A stored room replaces the room just entered; otherwise the room is stored and sent.
     */
    public static void OnEnterRoom(NetworkLocation l)
    {
        StorageFloor stored = Get(l);
        ArrayList<AbstractMonster> monsters = AbstractDungeon.getMonsters().monsters;
        if (stored != null)
        {
            // The room's own list is refilled in place, so the fight uses the stored monsters.
            // Monsters that can't be built here are left out.
            monsters.clear();
            for (NetworkMonster m : stored.monsters)
            {
                AbstractMonster monster = m.ToStandard();
                if (monster != null) monsters.add(monster);
            }
            return;
        }

        stored = new StorageFloor();
        for (AbstractMonster m : monsters)
        {
            stored.monsters.add(new NetworkMonster(m));
        }
        // Stored before sending, so entering the room again here finds the same monsters.
        Put(l, stored);
        P2PManager.SendData(P2PRequests.roomData, l, stored);
    }
}
