/*
 * Wraps Downfall's Hexaghost player as a networked LorbeDex character, adding its rotating plasma
 * body and a mask flag that other players can see. When Downfall is loaded, the nested patches add
 * an instance to LorbeDexMod.allCharacterEntities. They also hook the P2P callbacks, so that when
 * a player's mask extra data changes, or their character is generated, the entity rereads the flag
 * and reloads its skin. Each frame, update advances the body and handles a click to toggle the
 * mask. render draws the body before the character, and RenderCharacter picks the body's rotation
 * speed before delegating.
 */
package lorbeDex.modcompat.downfall.characters;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.input.InputHelper;
import com.megacrit.cardcrawl.rooms.AbstractRoom;

import skindex.modcompat.downfall.entities.player.SkindexHexaghostAtlasEntity;
import skindex.modcompat.downfall.skins.player.hexaghost.HexaghostAtlasSkin;
import skindex.modcompat.downfall.skins.player.hexaghost.HexaghostChanSkin;
import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSkin;

import lorbeDex.LorbeDexMod;
import lorbeDex.modcompat.downfall.characters.util.HexaBody;
import lorbeDex.modcompat.downfall.skins.hexaghost.HexaghostGhostSkin;
import lorbeDex.modcompat.generic.energyorbs.CustomizableEnergyOrbCustom;
import lorbeDex.monsters.CharacterEntity;
import lorbeDex.monsters.playerChars.NetworkCharPreset;
import lorbeDex.network.P2P.P2PCallbacks;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PPlayer;
import lorbeDex.ui.elements.presets.Nameplate;
import lorbeDex.util.SpireHelp;
import lorbeDex.util.TextureManager;
import lorbeDex.util.UIElements;

import theHexaghost.HexaMod;
import theHexaghost.TheHexaghost;
import theHexaghost.vfx.MyBody;

public class NetworkHexaghost extends NetworkCharPreset implements SkindexHexaghostAtlasEntity
{
    public static class Patches
    {
        /**
         * Only applied when Downfall is loaded; it adds this character to the registry after
         * LorbeDex registers its modded characters.
         */
        @SpirePatch(
                clz= LorbeDexMod.class,
                method="RegisterModdedChars",
                requiredModId = "downfall",
                optional=true
        )
        public static class Insert
        {
            public static void Postfix()
            {
                // The key is the Hexaghost player class, and put replaces any entity already
                // stored under that key.
                LorbeDexMod.allCharacterEntities.put(TheHexaghost.Enums.THE_SPIRIT, new NetworkHexaghost());
            }
        }

        @SpirePatch2(
                clz= P2PCallbacks.class,
                method="OnPlayerExtraDataChanged",
                requiredModId = "downfall",
                optional=true
        )
        public static class MaskLoader
        {
            public static void Postfix(P2PPlayer p, String newDataKey)
            {
                // Only the mask key is handled; changes to any other extra-data key leave the
                // entity untouched.
                if(newDataKey.equals(maskSyncID))
                {
                    if(p.GetEntity() instanceof NetworkHexaghost)
                    {
                        NetworkHexaghost networkHexaghost = (NetworkHexaghost)p.GetEntity();
                        // The flag is refreshed before the skin is reloaded, so it is current when
                        // the skin is applied to the entity again.
                        networkHexaghost.refreshMasked();
                        networkHexaghost.reloadAnimation();
                    }
                }
            }
        }

        @SpirePatch2(
                clz = P2PPlayer.class,
                method = "GenerateCharacter",
                requiredModId = "downfall",
                optional = true
        )
        public static class MaskLoaderGenerate
        {
            public static void Postfix(P2PPlayer __instance)
            {
                // The value is a Boolean that may be null when the player never set it, so it is
                // null-checked before unboxing. An unset or false flag skips the reload, because a
                // new entity already starts unmasked.
                Boolean masked = __instance.getExtraData(maskSyncID);
                if(masked != null && masked)
                {
                    if(__instance.GetEntity() instanceof NetworkHexaghost)
                    {
                        NetworkHexaghost networkHexaghost = (NetworkHexaghost)__instance.GetEntity();
                        networkHexaghost.refreshMasked();
                        networkHexaghost.reloadAnimation();
                    }
                }
            }
        }
    }

    /**
     * Advanced in update, drawn in render and handed out through getMyBody; RenderCharacter sets
     * its target rotation speed.
     */
    public HexaBody body;
    public NetworkHexaghost()
    {
        super(new TheHexaghost(NAME, PLAYER_CLASS));
        energyOrb = new CustomizableEnergyOrbCustom(orbTextures, "hexamodResources/images/char/mainChar/orb/vfx.png", null);
        lobbyScale = 1.3f;
        body = new HexaBody();
    }

    /**
     * Changed locally by SetMask and from the network by refreshMasked; it starts false.
     */
    public boolean masked = false;
    public void update()
    {
        super.update();
        body.update();

        // A left click on the hovered character toggles the mask only when the skin is the chan
        // skin and no run is in progress; clicks during a run are ignored.
        if(hb.hovered) {
            if (InputHelper.justClickedLeft && currentSkin instanceof HexaghostChanSkin) {
                if(!SpireHelp.Gameplay.IsInRun()) {
                    ToggleMask();
                }
            }
        }
    }

    public void render(SpriteBatch sb)
    {
        // The body is skipped only for an atlas skin whose disablePlasma is set; every non-atlas
        // skin gets it. It is drawn before super.render, so the character is drawn over it.
        if(!(currentSkin instanceof HexaghostAtlasSkin) || !(((HexaghostAtlasSkin)currentSkin).disablePlasma))
        {
            body.render(sb, drawX, drawY, animX, animY, getScale());
        }
        super.render(sb);
    }

    protected void RenderCharacter(SpriteBatch sb, Integer iPos)
    {
        // The two phase checks are complementary, so exactly one speed is set on each call;
        // outside a run there is no room, which counts as out of combat. Non-atlas skins use
        // fixed speeds (100 in combat, 20 elsewhere). Atlas skins supply their
        // own fast and standard speeds.
        if(!(currentSkin instanceof HexaghostAtlasSkin))
        {
            if (AbstractDungeon.getCurrRoom() != null && AbstractDungeon.getCurrRoom().phase == AbstractRoom.RoomPhase.COMBAT) {
                body.targetRotationSpeed = 100;
            }
            if (AbstractDungeon.getCurrRoom() == null || AbstractDungeon.getCurrRoom().phase != AbstractRoom.RoomPhase.COMBAT) {
                body.targetRotationSpeed = 20;
            }
        }
        else
        {
            if (AbstractDungeon.getCurrRoom() != null && AbstractDungeon.getCurrRoom().phase == AbstractRoom.RoomPhase.COMBAT) {
                body.targetRotationSpeed = ((HexaghostAtlasSkin)currentSkin).fastRotationSpeed;
            }
            if (AbstractDungeon.getCurrRoom() == null || AbstractDungeon.getCurrRoom().phase != AbstractRoom.RoomPhase.COMBAT) {
                body.targetRotationSpeed = ((HexaghostAtlasSkin)currentSkin).standardRotationSpeed;
            }
        }


        super.RenderCharacter(sb, iPos);
    }



    /**
     * Looks the ghost skin up in the Skindex registry by the Hexaghost class and the ghost skin's
     * ID.
     */
    public PlayerSkin GetGhostSkin() {
        return SkindexRegistry.getPlayerSkinByClassAndId(TheHexaghost.Enums.THE_SPIRIT, HexaghostGhostSkin.SkinData.ID);
    }

    /**
     * Does nothing when no skin is set; otherwise the current skin loads itself onto this entity
     * again.
     */
    public void reloadAnimation()
    {
        if(currentSkin == null)
            return;

        currentSkin.loadOnEntity(this);
    }


    /**
     * The extra-data key read by the patches and refreshMasked and written by ToggleMask, so every
     * peer must use the same string.
     */
    public static final String maskSyncID="downfall_hexamasked";
    /**
     * Leaves masked unchanged when there is no playerID or the P2P manager has no such player; a
     * missing value counts as unmasked.
     */
    public void refreshMasked()
    {
        if(playerID != null) {
            P2PPlayer p = P2PManager.GetPlayer(playerID);
            if(p != null)
            {
                Boolean masked = p.getExtraData(maskSyncID);
                if(masked == null)
                    this.masked = false;
                else
                    this.masked = masked;
            }
        }
    }
    /**
     * The local state flips first, and then the new value is published under maskSyncID only while
     * connected; offline the toggle stays local.
     */
    private void ToggleMask()
    {
        SetMask(!masked);
        if(LorbeDexMod.isConnected)
            P2PManager.GetSelf().UpdateExtraData(maskSyncID, masked, true);
    }

    /**
     * Sets the flag and reloads the skin without publishing anything, unlike ToggleMask.
     */
    public void SetMask(boolean newState)
    {
        masked = newState;
        this.reloadAnimation();
    }

    /**
     * Returns the same HexaBody that update and render use, typed as Downfall's MyBody.
     */
    public MyBody getMyBody() {
        return body;
    }

    /**
     * The new instance gets its own body and starts unmasked.
     */
    public CharacterEntity CreateNew()
    {
        return new NetworkHexaghost();
    }

    /**
     * The nameplate name becomes the file name; for example "gold" loads
     * .../downfall_hexaghost/gold.png.
     */
    public Texture GetNameplateIcon(String nameplate) { return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/downfall_hexaghost/" + nameplate + ".png"); }
    public Texture GetDefaultIcon() { return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/downfall_hexaghost/default.png"); }
    public Color GetCharColor() { return HexaMod.placeholderColor; }
    public Texture GetWhiteSpecialIcon() { return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/downfall_hexaghost/whiteSpecial.png"); }
    public Nameplate GetNameplateUnlock() { return UIElements.Nameplates.reward_hexaghost; }
    public String GetThreeLetterID() { return "DHG"; }

    public static final String NAME = "HEXAGHOST";
    /**
     * Used for the super constructor, the registry key and the ghost-skin lookup.
     */
    public static final AbstractPlayer.PlayerClass PLAYER_CLASS = TheHexaghost.Enums.THE_SPIRIT;
    /**
     * Eleven orb texture paths for the energy orb built in the constructor: layers one to six,
     * then five "d" variants.
     */
    private static final String[] orbTextures = {
            "hexamodResources/images/char/mainChar/orb/layer1.png",
            "hexamodResources/images/char/mainChar/orb/layer2.png",
            "hexamodResources/images/char/mainChar/orb/layer3.png",
            "hexamodResources/images/char/mainChar/orb/layer4.png",
            "hexamodResources/images/char/mainChar/orb/layer5.png",
            "hexamodResources/images/char/mainChar/orb/layer6.png",
            "hexamodResources/images/char/mainChar/orb/layer1d.png",
            "hexamodResources/images/char/mainChar/orb/layer2d.png",
            "hexamodResources/images/char/mainChar/orb/layer3d.png",
            "hexamodResources/images/char/mainChar/orb/layer4d.png",
            "hexamodResources/images/char/mainChar/orb/layer5d.png"};
}
