package lorbeDex.patches.network;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import lorbeDex.LorbeDexMod;
import lorbeDex.network.objects.rooms.NetworkLocation;
import lorbeDex.other.RoomDataManager;
import lorbeDex.util.Blacklist;

/**
 * Run state kept as the party enters rooms, and carried in the multiplayer save: how many rooms
 * the run has entered, and whether it is at a double boss.
 */
public class RoomEntryPatch
{
    public static Integer infiniteCounter = 0;
    public static boolean doubleBoss = false;

    @SpirePatch2(clz = AbstractDungeon.class, method = "enterRoom")
    public static class EnterRoomPatch
    {
        public static void Postfix()
        {
            if (!LorbeDexMod.isConnected) return;

            // Counted for every room entered while connected, even where the blacklist stops the
            // room data from being synced.
            infiniteCounter++;
            NetworkLocation l = new NetworkLocation();
            if (Blacklist.RoomDataSyncAllowed(l))
            {
                RoomDataManager.OnEnterRoom(l);
            }
        }
    }
}
