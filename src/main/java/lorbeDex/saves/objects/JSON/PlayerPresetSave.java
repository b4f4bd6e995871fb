/*
 * Keeps one shared copy of the player's preset choices, read from the JSON file on first use and
 * dropped again by Delete. A missing or unreadable file gives the built-in defaults.
 */
package lorbeDex.saves.objects.JSON;

import com.badlogic.gdx.graphics.Color;

import java.io.File;

import lorbeDex.ui.elements.presets.Cursor;
import lorbeDex.util.FileLocations;
import lorbeDex.util.SpireHelp;

/**
 * The player's own presets, kept as JSON in the character preferences file.
 */
public class PlayerPresetSave
{
    private static PlayerPresetSave instance;

    public String defaultCursor = "basic";
    /**
     * Copied, so changing the preset colour cannot alter the shared WHITE constant of the library.
     */
    public Color defaultColor = Color.WHITE.cpy();

    public static PlayerPresetSave Get()
    {
        if (instance == null)
        {
            PlayerPresetSave loaded = SpireHelp.Files.ReadJSON(FileLocations.charPreferencesFile, PlayerPresetSave.class);
            instance = loaded != null ? loaded : new PlayerPresetSave();
        }
        return instance;
    }

    public Cursor GetDefaultCursor()
    {
        return Cursor.FromName(defaultCursor);
    }

    public Color GetDefaultColor()
    {
        // Returns the stored object itself, so a caller that changes it changes the preset.
        return defaultColor;
    }

    public static void Delete()
    {
        new File(FileLocations.charPreferencesFile).delete();
        // Clearing the cached copy makes the next Get build a fresh one, since the file it came
        // from is gone.
        instance = null;
    }
}
