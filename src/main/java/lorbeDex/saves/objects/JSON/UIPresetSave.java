package lorbeDex.saves.objects.JSON;

import java.io.File;

import lorbeDex.util.FileLocations;
import lorbeDex.util.SpireHelp;

/**
 * The player's screen UI choice, kept as JSON in the UI preferences file.
 */
public class UIPresetSave
{
    private static UIPresetSave instance;

    /**
     * Null until the player chooses one.
     */
    public String defaultUI;

    /**
     * Never null: the saved choice, or a new one with nothing chosen.
     */
    public static UIPresetSave Get()
    {
        if (instance == null)
        {
            UIPresetSave loaded = Load();
            instance = loaded != null ? loaded : new UIPresetSave();
        }
        return instance;
    }

    /**
     * Null when nothing has been saved.
     */
    public static UIPresetSave Load()
    {
        return SpireHelp.Files.ReadJSON(FileLocations.uiPreferencesFile, UIPresetSave.class);
    }

    public void Save()
    {
        SpireHelp.Files.WriteJSON(FileLocations.uiPreferencesFile, this);
    }

    /**
     * Dropping the cached copy makes the next Get load again and, with the file gone, start with
     * nothing chosen.
     */
    public static void Delete()
    {
        new File(FileLocations.uiPreferencesFile).delete();
        instance = null;
    }
}
