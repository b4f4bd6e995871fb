package lorbeDex.monsters.playerChars;

import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.ui.panels.energyorb.EnergyOrbInterface;

import lorbeDex.monsters.CharacterEntity;

/**
 * An entity built on a character class of the game or of a mod: it takes the character's class,
 * name and look, and draws at lobbyScale.
 */
public abstract class NetworkCharPreset extends CharacterEntity
{
    public AbstractPlayer character;
    public EnergyOrbInterface energyOrb;
    /**
     * Scales only the drawing. SetDrawPosition places the hitbox from its unscaled height.
     */
    public float lobbyScale = 1.0F;

    public NetworkCharPreset(AbstractPlayer character)
    {
        this.character = character;
        this.playerClass = character.chosenClass;
        this.name = character.name;
        // Starts with the character's own image until setSkin replaces it.
        this.model = character.img;
    }

    @Override
    public float getScale()
    {
        return lobbyScale;
    }
}
