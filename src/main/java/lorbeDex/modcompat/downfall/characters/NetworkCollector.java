/*
 * Adapts the Downfall Collector for networked play, in the same shape as the other Downfall
 * presets. A new CollectorChar is wrapped by NetworkCharPreset, and the overrides supply its
 * energy orb, ghost skin, nameplate and default icons, colour, unlock nameplate and three-letter
 * ID. CreateNew builds a new instance on every call rather than reusing the stored prototype. The
 * nested patch puts a prototype into LorbeDexMod.allCharacterEntities after RegisterModdedChars
 * runs, and only when downfall is loaded.
 */
package lorbeDex.modcompat.downfall.characters;

import collector.CollectorChar;
import collector.CollectorMod;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.ui.panels.energyorb.EnergyOrbInterface;

import skindex.entities.player.SkindexPlayerAtlasEntity;
import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSkin;

import lorbeDex.LorbeDexMod;
import lorbeDex.modcompat.downfall.skins.collector.CollectorGhostSkin;
import lorbeDex.modcompat.generic.energyorbs.CustomizableEnergyOrbCustom;
import lorbeDex.monsters.CharacterEntity;
import lorbeDex.monsters.playerChars.NetworkCharPreset;
import lorbeDex.ui.elements.presets.Nameplate;
import lorbeDex.util.TextureManager;
import lorbeDex.util.UIElements;

public class NetworkCollector extends NetworkCharPreset implements SkindexPlayerAtlasEntity {

    /**
     * Display name passed to the CollectorChar constructor below.
     */
    public static final String NAME = "COLLECTOR";
    public static final AbstractPlayer.PlayerClass PLAYER_CLASS = CollectorChar.Enums.THE_COLLECTOR;
    /**
     * Eleven orb layers in order: six base layers, then five d-suffixed layers; the constructor
     * passes them to CustomizableEnergyOrbCustom with the vfx texture.
     */
    private static final String[] orbTextures = {
            "collectorResources/images/char/mainChar/orb/layer1.png",
            "collectorResources/images/char/mainChar/orb/layer2.png",
            "collectorResources/images/char/mainChar/orb/layer3.png",
            "collectorResources/images/char/mainChar/orb/layer4.png",
            "collectorResources/images/char/mainChar/orb/layer5.png",
            "collectorResources/images/char/mainChar/orb/layer6.png",
            "collectorResources/images/char/mainChar/orb/layer1d.png",
            "collectorResources/images/char/mainChar/orb/layer2d.png",
            "collectorResources/images/char/mainChar/orb/layer3d.png",
            "collectorResources/images/char/mainChar/orb/layer4d.png",
            "collectorResources/images/char/mainChar/orb/layer5d.png"};
    /**
     * Same eleven-layer layout as orbTextures, read from the alt subfolder.
     */
    private static final String[] orbTexturesAlt = {
            "collectorResources/images/char/mainChar/orb/alt/layer1.png",
            "collectorResources/images/char/mainChar/orb/alt/layer2.png",
            "collectorResources/images/char/mainChar/orb/alt/layer3.png",
            "collectorResources/images/char/mainChar/orb/alt/layer4.png",
            "collectorResources/images/char/mainChar/orb/alt/layer5.png",
            "collectorResources/images/char/mainChar/orb/alt/layer6.png",
            "collectorResources/images/char/mainChar/orb/alt/layer1d.png",
            "collectorResources/images/char/mainChar/orb/alt/layer2d.png",
            "collectorResources/images/char/mainChar/orb/alt/layer3d.png",
            "collectorResources/images/char/mainChar/orb/alt/layer4d.png",
            "collectorResources/images/char/mainChar/orb/alt/layer5d.png"};
    private static final String orbVfxAlt = "collectorResources/images/char/mainChar/orb/alt/vfx.png";
    public EnergyOrbInterface energyOrbAlt;

    public NetworkCollector() {
        // The Collector is built with both a name and its player class, matching the PLAYER_CLASS
        // key used by the Insert patch.
        super(new CollectorChar("COLLECTOR", PLAYER_CLASS));
        // energyOrb is inherited and assigned after super, so this orb replaces any orb the preset
        // constructor set; the third argument is left null here, as in the other Custom orbs.
        energyOrb = new CustomizableEnergyOrbCustom(orbTextures, "collectorResources/images/char/mainChar/orb/vfx.png", null);
        // Smaller lobby scale than the Champ and Gremlins presets, which use 2f.
        lobbyScale = 1.5f;
    }

    @Override
    public PlayerSkin GetGhostSkin() {
        // The lookup happens on each call, so it finds the Collector ghost skin only after
        // DownfallManager.RegisterSkins has registered it.
        return SkindexRegistry.getPlayerSkinByClassAndId(CollectorChar.Enums.THE_COLLECTOR, CollectorGhostSkin.SkinData.ID);
    }

    @Override
    public CharacterEntity CreateNew() {
        return new NetworkCollector();
    }

    @Override
    public Texture GetNameplateIcon(String nameplate) {
        // The nameplate name is put straight into the path: "gold" resolves to
        // downfall_collector/gold.png.
        return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/downfall_collector/" + nameplate + ".png");
    }

    @Override
    public Texture GetDefaultIcon() {
        // Same folder as the nameplate icons, with the fixed file name default.png.
        return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/downfall_collector/" + "default" + ".png");
    }

    @Override
    public Color GetCharColor() {
        // Colour is read from CollectorMod at call time rather than copied when the object is
        // built.
        return CollectorMod.characterColor;
    }

    @Override
    public Texture GetWhiteSpecialIcon() {
        return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/downfall_collector/whiteSpecial.png");
    }

    @Override
    public Nameplate GetNameplateUnlock() {
        return UIElements.Nameplates.reward_collector;
    }

    @Override
    public String GetThreeLetterID() {
        // Must stay distinct from the other presets' IDs (DTC, DGM, DGI).
        return "DCL";
    }

    public static class Patches {

        @SpirePatch(clz = LorbeDexMod.class, method = "RegisterModdedChars", optional = true, requiredModId = "downfall")
        public static class Insert {

            public static void Postfix() {
                // Keyed by the Collector player class, so a later put under the same key would
                // replace this prototype.
                LorbeDexMod.allCharacterEntities.put(CollectorChar.Enums.THE_COLLECTOR, new NetworkCollector());
            }

        }


    }


}
