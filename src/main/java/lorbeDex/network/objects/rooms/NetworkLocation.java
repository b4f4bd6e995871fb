package lorbeDex.network.objects.rooms;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import java.io.Serializable;

/**
 * Where in the run a player is: the floor, the kind of room, and how many turns the room's combat
 * has had. Built from the sender's current room.
 */
public class NetworkLocation implements Serializable
{
    static final long serialVersionUID = 1L;

    public int floor;
    public String roomType;
    public int turn;

    public NetworkLocation()
    {
        floor = AbstractDungeon.floorNum;
        // The room's full class name, or null when there is no current room.
        roomType = AbstractDungeon.getCurrRoom() == null ? null : AbstractDungeon.getCurrRoom().getClass().getName();
        turn = AbstractDungeon.actionManager.turn;
    }

    public boolean isBossTreasureRoom()
    {
        // Matched by suffix, so the package of the room class doesn't matter.
        return roomType != null && roomType.endsWith("TreasureRoomBoss");
    }

    public boolean IsSameAsCurrentRoomAndAction()
    {
        NetworkLocation here = new NetworkLocation();
        // A location with no room never matches. Neither does one from another turn of the same
        // room.
        return floor == here.floor && roomType != null && roomType.equals(here.roomType) && turn == here.turn;
    }
}
