package lorbeDex.network.P2P;

import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import java.io.Serializable;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSkin;

import lorbeDex.monsters.CharacterEntity;
import lorbeDex.network.objects.other.NetworkColor;
import lorbeDex.saves.objects.JSON.PlayerPresetSave;
import lorbeDex.util.SerializableExtraData;

/**
 * A player of the session, as every player knows it.
 */
public class P2PPlayer implements Serializable
{
    /**
     * Must match on every player, or the receiver can't read what the sender wrote.
     */
    static final long serialVersionUID = 1L;

    public enum TradingStatus
    {
        IDLE,
        REQUESTED,
        TRADING,
        TRADED
    }

    /**
     * Null until the session gives this player an id. GenerateCharacter copies it onto the entity.
     */
    public Integer id;
    public String username;
    public AbstractPlayer.PlayerClass playerClass;
    public NetworkColor playerColor;
    public String nameplate = "basic";
    public String skinID;
    public TradingStatus tradingStatus = TradingStatus.IDLE;
    public int gold = 0;
    public SerializableExtraData extraData = new SerializableExtraData();

    /**
     * Built on this player's machine from the data above, never sent.
     */
    private transient CharacterEntity entity;

    /**
     * This player as the presets describe it, before it takes part in a session.
     */
    public static P2PPlayer FromPresets()
    {
        // Ironclad until the player picks a class. The id stays unset here.
        P2PPlayer self = new P2PPlayer();
        self.username = CardCrawlGame.playerName;
        self.playerClass = AbstractPlayer.PlayerClass.IRONCLAD;
        self.playerColor = new NetworkColor(PlayerPresetSave.Get().GetDefaultColor());
        return self;
    }

    /**
     * Called on a player read back from a save: its entity is built again from its data.
     */
    public void PostSaveLoad()
    {
        entity = null;
    }

    /**
     * Takes the local player's gold; with send, the others get it too.
     */
    public void UpdateGold(boolean send)
    {
        // Reads the gold of the run on this machine, so this only fits the local player.
        gold = AbstractDungeon.player.gold;
        if (send) P2PManager.SendData(P2PRequests.playerGold, gold);
    }

    public CharacterEntity GetEntity()
    {
        // Built on first use. If CharacterEntity.Get gives null, the next call tries again.
        if (entity == null) GenerateCharacter();
        return entity;
    }

    /**
     * Builds the entity that shows this player: its character, wearing its skin.
     */
    public void GenerateCharacter()
    {
        entity = CharacterEntity.Get(playerClass, true);
        if (entity != null)
        {
            // Set before the skin is loaded, so the entity already knows its player while it is
            // dressed.
            entity.playerID = id;
            PlayerSkin skin = GetSkin();
            if (skin != null) skin.loadOnEntity(entity);
        }
    }

    /**
     * The skin this player wears; null for its character's own look.
     */
    public PlayerSkin GetSkin()
    {
        return skinID == null || playerClass == null ? null : SkindexRegistry.getPlayerSkinByClassAndId(playerClass, skinID);
    }

    public <T> T getExtraData(String key)
    {
        return extraData.getExtraData(key);
    }

    /**
     * With send, the others get the value too, and their P2PCallbacks.OnPlayerExtraDataChanged
     * runs.
     */
    public void UpdateExtraData(String key, Object value, boolean send)
    {
        extraData.setExtraData(key, value);
        if (send) P2PManager.SendData(P2PRequests.playerExtraData, key, value);
    }

    public boolean IsLobbyOwner()
    {
        // equals with a null id gives false, so a player without an id is never the owner.
        return P2PManager.HOST_ID.equals(id);
    }
}
