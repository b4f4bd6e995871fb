/*
 * Adapts the Downfall Guardian for networked play: a new GuardianCharacter is wrapped in
 * NetworkCharPreset, and the overrides supply its ghost skin, icons, colour, unlock nameplate and
 * short ID. The nested patch stores a prototype in LorbeDexMod.allCharacterEntities after
 * RegisterModdedChars, and only when downfall is loaded.
 */
package lorbeDex.modcompat.downfall.characters;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

import guardian.GuardianMod;
import guardian.characters.GuardianCharacter;
import guardian.patches.GuardianEnum;

import skindex.entities.player.SkindexPlayerAtlasEntity;
import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSkin;

import lorbeDex.LorbeDexMod;
import lorbeDex.modcompat.downfall.skins.guardian.GuardianGhostSkin;
import lorbeDex.modcompat.generic.energyorbs.CustomizableEnergyOrbGuardian;
import lorbeDex.monsters.CharacterEntity;
import lorbeDex.monsters.playerChars.NetworkCharPreset;
import lorbeDex.ui.elements.presets.Nameplate;
import lorbeDex.util.TextureManager;
import lorbeDex.util.UIElements;

public class NetworkGuardian extends NetworkCharPreset implements SkindexPlayerAtlasEntity {

    public static final String NAME = "THE GUARDIAN";
    public static final AbstractPlayer.PlayerClass PLAYER_CLASS = GuardianEnum.GUARDIAN;

    public NetworkGuardian() {
        super(new GuardianCharacter("THE GUARDIAN", PLAYER_CLASS));
        // Uses the dedicated Guardian orb class, which takes no texture list, and leaves
        // lobbyScale at whatever value the preset sets.
        energyOrb = new CustomizableEnergyOrbGuardian();
    }

    @Override
    public PlayerSkin GetGhostSkin() {
        // Resolved on each call, so this needs DownfallManager.RegisterSkins to have registered
        // the Guardian ghost skin.
        return SkindexRegistry.getPlayerSkinByClassAndId(GuardianEnum.GUARDIAN, GuardianGhostSkin.SkinData.ID);
    }

    @Override
    public CharacterEntity CreateNew() {
        return new NetworkGuardian();
    }

    @Override
    public Texture GetNameplateIcon(String nameplate) {
        // The folder name is downfall_theguardian; for example "gold" resolves to
        // downfall_theguardian/gold.png.
        return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/downfall_theguardian/" + nameplate + ".png");
    }

    @Override
    public Texture GetDefaultIcon() {
        return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/downfall_theguardian/" + "default" + ".png");
    }

    @Override
    public Color GetCharColor() {
        return GuardianMod.mainGuardianColor;
    }

    @Override
    public Texture GetWhiteSpecialIcon() {
        return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/downfall_theguardian/whiteSpecial.png");
    }

    @Override
    public Nameplate GetNameplateUnlock() {
        return UIElements.Nameplates.reward_guardian;
    }

    @Override
    public String GetThreeLetterID() {
        // Must stay distinct from the other Downfall IDs (DTC, DCL, DGM).
        return "DGI";
    }

    public static class Patches {

        @SpirePatch(clz = LorbeDexMod.class, method = "RegisterModdedChars", optional = true, requiredModId = "downfall")
        public static class Insert {

            public static void Postfix() {
                // Keyed by the Guardian player class; a later put under the same key would replace
                // this prototype.
                LorbeDexMod.allCharacterEntities.put(GuardianEnum.GUARDIAN, new NetworkGuardian());
            }

        }


    }


}
