/*
 * Wraps Downfall's Snecko player as a networked LorbeDex character. When Downfall is loaded, a
 * patch adds one instance to LorbeDexMod.allCharacterEntities. The rest of the class supplies the
 * orb textures, the ghost skin, the icons, the color, the nameplate and a three-letter ID that the
 * preset uses.
 */
package lorbeDex.modcompat.downfall.characters;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.entities.player.SkindexPlayerAtlasEntity;
import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSkin;

import sneckomod.SneckoMod;
import sneckomod.TheSnecko;

import lorbeDex.LorbeDexMod;
import lorbeDex.modcompat.downfall.skins.snecko.SneckoGhostSkin;
import lorbeDex.modcompat.generic.energyorbs.CustomizableEnergyOrbCustom;
import lorbeDex.monsters.CharacterEntity;
import lorbeDex.monsters.playerChars.NetworkCharPreset;
import lorbeDex.ui.elements.presets.Nameplate;
import lorbeDex.util.TextureManager;
import lorbeDex.util.UIElements;

public class NetworkSnecko extends NetworkCharPreset implements SkindexPlayerAtlasEntity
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
                // The key is the Snecko player class, and put replaces any entity already stored
                // under that key.
                LorbeDexMod.allCharacterEntities.put(TheSnecko.Enums.THE_SNECKO, new NetworkSnecko());
            }
        }
    }

    public NetworkSnecko()
    {
        // The preset wraps a new TheSnecko built from the static NAME and PLAYER_CLASS, which are
        // set at class initialization.
        super(new TheSnecko(NAME, PLAYER_CLASS));
        // Replaces the energy orb after super returns, using the eleven layer paths below plus a
        // vfx texture.
        energyOrb = new CustomizableEnergyOrbCustom(orbTextures, "sneckomodResources/images/char/orb/vfx.png", null);
        // Drawn at 1.3 times normal size in the lobby.
        lobbyScale = 1.3f;
    }

    /**
     * Looks the ghost skin up in the Skindex registry by the Snecko class and the ghost skin's ID.
     */
    public PlayerSkin GetGhostSkin() {
        return SkindexRegistry.getPlayerSkinByClassAndId(TheSnecko.Enums.THE_SNECKO, SneckoGhostSkin.SkinData.ID);
    }


    /**
     * Returns a fresh entity, so each caller gets its own character and orb.
     */
    public CharacterEntity CreateNew()
    {
        return new NetworkSnecko();
    }

    /**
     * The nameplate name becomes the file name inside the downfall_snecko icon folder.
     */
    public Texture GetNameplateIcon(String nameplate) { return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/downfall_snecko/" + nameplate + ".png"); }
    public Texture GetDefaultIcon() { return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/downfall_snecko/default.png"); }
    public Color GetCharColor() { return SneckoMod.placeholderColor; }
    public Texture GetWhiteSpecialIcon() { return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/downfall_snecko/whiteSpecial.png"); }
    public Nameplate GetNameplateUnlock() { return UIElements.Nameplates.reward_snecko; }
    public String GetThreeLetterID() { return "DSN"; }

    public static final String NAME = "SNECKO";
    /**
     * Used for both the super constructor and the ghost-skin lookup.
     */
    public static final AbstractPlayer.PlayerClass PLAYER_CLASS = TheSnecko.Enums.THE_SNECKO;
    /**
     * Eleven orb texture paths: layers one to six, then five "d" variants.
     */
    private static final String[] orbTextures = {
            "sneckomodResources/images/char/orb/layer1.png",
            "sneckomodResources/images/char/orb/layer2.png",
            "sneckomodResources/images/char/orb/layer3.png",
            "sneckomodResources/images/char/orb/layer4.png",
            "sneckomodResources/images/char/orb/layer5.png",
            "sneckomodResources/images/char/orb/layer6.png",
            "sneckomodResources/images/char/orb/layer1d.png",
            "sneckomodResources/images/char/orb/layer2d.png",
            "sneckomodResources/images/char/orb/layer3d.png",
            "sneckomodResources/images/char/orb/layer4d.png",
            "sneckomodResources/images/char/orb/layer5d.png"};
}
