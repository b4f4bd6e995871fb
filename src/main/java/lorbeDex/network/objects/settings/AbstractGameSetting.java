package lorbeDex.network.objects.settings;

import java.io.Serializable;

/**
 * A mod's part of the game settings, set when a preset is applied.
 */
public interface AbstractGameSetting extends Serializable
{
    /**
     * Runs for every preset, before any SetHellValues.
     */
    void ResetValues(GameSettings settings);

    /**
     * Runs only for HELL, after every ResetValues.
     */
    void SetHellValues(GameSettings settings);
}
