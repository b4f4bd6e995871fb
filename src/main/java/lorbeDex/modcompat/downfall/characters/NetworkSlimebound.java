/*
 * Wraps Downfall's Slimebound player as a networked LorbeDex character. When Downfall is loaded, a
 * patch adds one instance to LorbeDexMod.allCharacterEntities. The rest of the class supplies the
 * pieces the preset asks for: the orb textures, the ghost skin, the icons, the color, the
 * nameplate and a short ID.
 */
package lorbeDex.modcompat.downfall.characters;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.entities.player.SkindexPlayerAtlasEntity;
import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSkin;

import slimebound.characters.SlimeboundCharacter;
import slimebound.patches.SlimeboundEnum;

import sneckomod.SneckoMod;

import lorbeDex.LorbeDexMod;
import lorbeDex.modcompat.downfall.skins.slimebound.SlimeboundGhostSkin;
import lorbeDex.modcompat.generic.energyorbs.CustomizableEnergyOrbCustom;
import lorbeDex.monsters.CharacterEntity;
import lorbeDex.monsters.playerChars.NetworkCharPreset;
import lorbeDex.ui.elements.presets.Nameplate;
import lorbeDex.util.TextureManager;
import lorbeDex.util.UIElements;

public class NetworkSlimebound extends NetworkCharPreset implements SkindexPlayerAtlasEntity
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
                // The key is the Slimebound player class, and put replaces any entity already
                // stored under that key.
                LorbeDexMod.allCharacterEntities.put(SlimeboundEnum.SLIMEBOUND, new NetworkSlimebound());
            }
        }
    }

    public NetworkSlimebound()
    {
        // The preset is built around a new SlimeboundCharacter; the static NAME and PLAYER_CLASS
        // are already set when the class is initialized, even though they are declared below.
        super(new SlimeboundCharacter(NAME, PLAYER_CLASS));
        // Replaces the energy orb after super returns, using the eleven layer paths below plus a
        // vfx texture, with null as the last argument.
        energyOrb = new CustomizableEnergyOrbCustom(orbTextures, "slimeboundResources/SlimeboundImages/char/orb/vfx.png", null);
        // Drawn larger in the lobby, as the Collector is.
        lobbyScale = 1.5f;
    }


    /**
     * Looks the ghost skin up in the Skindex registry by the Slimebound class and the ghost skin's
     * ID.
     */
    public PlayerSkin GetGhostSkin() {
        return SkindexRegistry.getPlayerSkinByClassAndId(SlimeboundEnum.SLIMEBOUND, SlimeboundGhostSkin.SkinData.ID);
    }

    /**
     * Returns a fresh entity, so each caller gets its own character and orb.
     */
    public CharacterEntity CreateNew()
    {
        return new NetworkSlimebound();
    }

    /**
     * The nameplate name becomes the file name inside the downfall_slime icon folder.
     */
    public Texture GetNameplateIcon(String nameplate) { return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/downfall_slime/" + nameplate + ".png"); }
    public Texture GetDefaultIcon() { return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/downfall_slime/default.png"); }
    /**
     * Returns the color field taken from SneckoMod.
     */
    public Color GetCharColor() { return SneckoMod.placeholderColor; }
    public Texture GetWhiteSpecialIcon() { return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/downfall_slime/whiteSpecial.png"); }
    public Nameplate GetNameplateUnlock() { return UIElements.Nameplates.reward_slimeboss; }
    /**
     * A fixed three-letter code for this character.
     */
    public String GetThreeLetterID() { return "DSB"; }

    public static final String NAME = "SLIMEBOUND";
    /**
     * Used for both the super constructor and the ghost-skin lookup.
     */
    public static final AbstractPlayer.PlayerClass PLAYER_CLASS = SlimeboundEnum.SLIMEBOUND;
    /**
     * Eleven orb texture paths: layers one to six, then five "d" variants.
     */
    private static final String[] orbTextures = {
            "slimeboundResources/SlimeboundImages/char/orb/layer1.png",
            "slimeboundResources/SlimeboundImages/char/orb/layer2.png",
            "slimeboundResources/SlimeboundImages/char/orb/layer3.png",
            "slimeboundResources/SlimeboundImages/char/orb/layer4.png",
            "slimeboundResources/SlimeboundImages/char/orb/layer5.png",
            "slimeboundResources/SlimeboundImages/char/orb/layer6.png",
            "slimeboundResources/SlimeboundImages/char/orb/layer1d.png",
            "slimeboundResources/SlimeboundImages/char/orb/layer2d.png",
            "slimeboundResources/SlimeboundImages/char/orb/layer3d.png",
            "slimeboundResources/SlimeboundImages/char/orb/layer4d.png",
            "slimeboundResources/SlimeboundImages/char/orb/layer5d.png"};
}
