package lorbeDex.monsters;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;

import skindex.entities.player.SkindexPlayerEntity;
import skindex.skins.player.PlayerSkin;

import lorbeDex.LorbeDexMod;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PPlayer;
import lorbeDex.ui.elements.presets.Nameplate;

/**
 * A character drawn by the mod rather than played: a player's pick in the lobby, a teammate in the
 * run, the character on a victory screen. It shows the skin loaded on it.
 */
public abstract class CharacterEntity extends AbstractCreature implements SkindexPlayerEntity
{
    public AbstractPlayer.PlayerClass playerClass;
    /**
     * The player this entity stands for; null when it stands for nobody in particular.
     */
    public Integer playerID;
    /**
     * Null until a skin is set. While it is null, update skips the skin and drawing uses white.
     */
    public PlayerSkin currentSkin;
    protected Texture model;

    /**
     * The entity registered for the class, or with createNew a new one of its kind. Null for a
     * class no entity is registered for.
     */
    public static CharacterEntity Get(AbstractPlayer.PlayerClass playerClass, boolean createNew)
    {
        CharacterEntity entity = LorbeDexMod.allCharacterEntities.get(playerClass);
        // Without createNew this is the shared registered instance, so changes to it show wherever
        // it is used.
        return entity != null && createNew ? entity.CreateNew() : entity;
    }

    public void update()
    {
        hb.update();
        if (currentSkin != null)
        {
            currentSkin.update(this);
        }
    }

    public void render(SpriteBatch sb)
    {
        // Drawn as position 0.
        RenderCharacter(sb, 0);
    }

    /**
     * iPos is the entity's place among those drawn side by side.
     */
    protected void RenderCharacter(SpriteBatch sb, Integer iPos)
    {
        // The hitbox gives the base size, and getScale resizes it. For example, a hitbox 200 wide
        // at scale 0.5 draws 100 wide.
        float width = hb.width * getScale();
        float height = hb.height * getScale();
        sb.setColor(currentSkin != null ? currentSkin.renderColor : Color.WHITE);
        // drawX is the model's centre and drawY its bottom edge.
        sb.draw(model, drawX - width / 2.0F + animX, drawY + animY, width, height);
        // Reset so the skin's tint doesn't carry over to later draws.
        sb.setColor(Color.WHITE);
    }

    public float getScale()
    {
        return 1.0F;
    }

    public void SetDrawPosition(float x, float y)
    {
        drawX = x;
        drawY = y;
        // The hitbox is centred half its height above drawY, so it sits over a model whose bottom
        // is at drawY.
        hb.move(x, y + hb.height / 2.0F);
    }

    /**
     * The name of the player it stands for, or else the character's name.
     */
    public String GetPlayerName()
    {
        // A player who has left gives null, so the character's name is used.
        P2PPlayer p = playerID == null ? null : P2PManager.GetPlayer(playerID);
        return p != null ? p.username : name;
    }

    @Override
    public void setSkin(PlayerSkin skin)
    {
        currentSkin = skin;
        // skin must not be null; its model is read at once.
        model = skin.model;
    }

    public abstract PlayerSkin GetGhostSkin();

    public abstract CharacterEntity CreateNew();

    public abstract Texture GetNameplateIcon(String nameplate);

    public abstract Texture GetDefaultIcon();

    public abstract Color GetCharColor();

    public abstract Texture GetWhiteSpecialIcon();

    /**
     * The nameplate won by beating the recommended preset with this character.
     */
    public abstract Nameplate GetNameplateUnlock();

    public abstract String GetThreeLetterID();
}
