package lorbeDex.other;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Data kept for each room of the run, by floor and by room.
 */
public class RoomDataManager
{
    public static HashMap<Integer, HashMap<String, StorageFloor>> dungeon = new HashMap<>();

    public static class StorageFloor implements Serializable
    {
        static final long serialVersionUID = 1L;
    }
}
