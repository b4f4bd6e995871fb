package lorbeDex.network.objects.other;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * What a joining player is given besides the session data: entries that mods add by patching
 * generateExtraData and read back by patching parse.
 */
public class NetworkStartingData implements Serializable
{
    static final long serialVersionUID = 1L;

    public HashMap<String, Object> extraData = new HashMap<>();

    /**
     * Fills the entries, on the player who sends the data.
     */
    public void generateExtraData()
    {
    }

    public void addExtraData(String id, Object object)
    {
        // A second entry with the same id replaces the first.
        extraData.put(id, object);
    }

    /**
     * Reads every entry, on the player who receives the data.
     */
    public void ParseAll()
    {
        // HashMap order is not fixed, so no parse may rely on another entry being read first.
        for (Map.Entry<String, Object> e : extraData.entrySet())
        {
            parse(e.getKey(), e.getValue());
        }
    }

    public void parse(String id, Object object)
    {
    }
}
