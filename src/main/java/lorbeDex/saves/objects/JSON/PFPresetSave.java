package lorbeDex.saves.objects.JSON;

import lorbeDex.util.FileLocations;
import lorbeDex.util.SpireHelp;

/**
 * Where to reach a host, kept as JSON in the connection preferences file. A host listens on the
 * port; a joining player connects to the address and port.
 */
public class PFPresetSave
{
    private static PFPresetSave instance;

    public String address = "127.0.0.1";
    public int port = 29432;

    /**
     * Read once and cached; when the file gives nothing, the defaults above are used, and Save
     * writes them out.
     */
    public static PFPresetSave Get()
    {
        if (instance == null)
        {
            PFPresetSave loaded = SpireHelp.Files.ReadJSON(FileLocations.pfPreferencesFile, PFPresetSave.class);
            instance = loaded != null ? loaded : new PFPresetSave();
        }
        return instance;
    }

    public void Save()
    {
        SpireHelp.Files.WriteJSON(FileLocations.pfPreferencesFile, this);
    }
}
