package lorbeDex.network.objects.settings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The settings a host starts a session with: the preset, the ascension, and what may be traded.
 */
public class GameSettings implements Serializable
{
    static final long serialVersionUID = 1L;

    /**
     * Static, so it never travels with the settings. Each player registers its own, and only those
     * registered before a preset is applied take part.
     */
    private static final ArrayList<AbstractGameSetting> registeredSettings = new ArrayList<>();

    public enum Presets
    {
        RECOMMENDED,
        HELL
    }

    public Presets preset;
    public Integer ascensionLevel;
    public boolean disableTradingBlacklist;
    public int cardTradingMax;
    public int relicTradingMax;
    public int potionTradingMax;
    public int goldTradingMax;
    /**
     * The settings that mods add, by id.
     */
    public HashMap<String, Boolean> modSettings = new HashMap<>();

    public GameSettings(Presets preset)
    {
        // Every field gets its value here, so a new object is never half set.
        ApplyPreset(preset);
    }

    public static void RegisterGameSettings(AbstractGameSetting setting)
    {
        registeredSettings.add(setting);
    }

    /**
     * Every preset starts from the recommended values; HELL then raises them.
     */
    public void ApplyPreset(Presets preset)
    {
        this.preset = preset;
        ascensionLevel = 0;
        disableTradingBlacklist = false;
        cardTradingMax = 3;
        relicTradingMax = 1;
        potionTradingMax = 3;
        goldTradingMax = 999;
        for (AbstractGameSetting s : registeredSettings)
        {
            s.ResetValues(this);
        }

        if (preset == Presets.HELL)
        {
            ascensionLevel = 20;
            for (AbstractGameSetting s : registeredSettings)
            {
                s.SetHellValues(this);
            }
        }
    }

    /**
     * Sets a mod's setting. The last flag belongs to the mods' call form; nothing here reads it.
     */
    public void setSetting(String settingID, boolean value, boolean flag)
    {
        modSettings.put(settingID, value);
    }

    public boolean getSetting(String settingID)
    {
        // An id that was never set reads as false.
        return Boolean.TRUE.equals(modSettings.get(settingID));
    }
}
