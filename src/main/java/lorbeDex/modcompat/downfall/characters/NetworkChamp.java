/*
 * Adapts the Downfall Champ for networked play by wrapping a new ChampChar in NetworkCharPreset
 * and supplying its energy orb, ghost skin, icons, colour, unlock nameplate and short ID.
 * CreateNew returns a fresh instance on every call, separate from the prototype the Insert patch
 * stores. Two nested patches act only when the downfall mod is loaded: one adds a NetworkChamp
 * prototype to LorbeDexMod.allCharacterEntities after RegisterModdedChars, and one limits the
 * Champ stance technique UI while connected.
 */
package lorbeDex.modcompat.downfall.characters;

import champ.ChampChar;
import champ.ChampMod;
import champ.stances.AbstractChampStance;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import skindex.entities.player.SkindexPlayerAtlasEntity;
import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSkin;

import lorbeDex.LorbeDexMod;
import lorbeDex.modcompat.downfall.skins.champ.ChampGhostSkin;
import lorbeDex.modcompat.generic.energyorbs.CustomizableEnergyOrbCustom;
import lorbeDex.monsters.CharacterEntity;
import lorbeDex.monsters.playerChars.NetworkCharPreset;
import lorbeDex.ui.elements.presets.Nameplate;
import lorbeDex.util.TextureManager;
import lorbeDex.util.UIElements;

public class NetworkChamp extends NetworkCharPreset implements SkindexPlayerAtlasEntity {

    public static final String NAME = "CHAMP";
    public static final AbstractPlayer.PlayerClass PLAYER_CLASS = ChampChar.Enums.THE_CHAMP;
    /**
     * Eleven orb layers in order: six base layers, then five layers with a d suffix; together with
     * the vfx texture they make up the full orb.
     */
    private static final String[] orbTextures = {
            "champResources/images/char/mainChar/orb/layer1.png",
            "champResources/images/char/mainChar/orb/layer2.png",
            "champResources/images/char/mainChar/orb/layer3.png",
            "champResources/images/char/mainChar/orb/layer4.png",
            "champResources/images/char/mainChar/orb/layer5.png",
            "champResources/images/char/mainChar/orb/layer6.png",
            "champResources/images/char/mainChar/orb/layer1d.png",
            "champResources/images/char/mainChar/orb/layer2d.png",
            "champResources/images/char/mainChar/orb/layer3d.png",
            "champResources/images/char/mainChar/orb/layer4d.png",
            "champResources/images/char/mainChar/orb/layer5d.png"};

    public NetworkChamp() {
        super(new ChampChar("CHAMP", PLAYER_CLASS));
        // energyOrb and lobbyScale belong to the preset and are assigned after super, so these
        // values replace whatever the preset constructor left in them.
        energyOrb = new CustomizableEnergyOrbCustom(orbTextures, "champResources/images/char/mainChar/orb/vfx.png", null);
        lobbyScale = 2f;
    }

    @Override
    public PlayerSkin GetGhostSkin() {
        // The lookup runs on each call and uses the ID from ChampGhostSkin, so it depends on
        // DownfallManager.RegisterSkins having registered that skin.
        return SkindexRegistry.getPlayerSkinByClassAndId(ChampChar.Enums.THE_CHAMP, ChampGhostSkin.SkinData.ID);
    }

    @Override
    public CharacterEntity CreateNew() {
        return new NetworkChamp();
    }

    @Override
    public Texture GetNameplateIcon(String nameplate) {
        // The nameplate name becomes the file name: for example "gold" resolves to
        // downfall_champ/gold.png under the charicons folder.
        return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/downfall_champ/" + nameplate + ".png");
    }

    @Override
    public Texture GetDefaultIcon() {
        return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/downfall_champ/" + "default" + ".png");
    }

    @Override
    public Color GetCharColor() {
        return ChampMod.placeholderColor;
    }

    @Override
    public Texture GetWhiteSpecialIcon() {
        return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/downfall_champ/whiteSpecial.png");
    }

    @Override
    public Nameplate GetNameplateUnlock() {
        return UIElements.Nameplates.reward_champ;
    }

    @Override
    public String GetThreeLetterID() {
        // Kept distinct from the other Downfall presets' IDs (DCL, DGM, DGI).
        return "DTC";
    }

    public static class Patches {

        @SpirePatch(clz = LorbeDexMod.class, method = "RegisterModdedChars", optional = true, requiredModId = "downfall")
        public static class Insert {

            public static void Postfix() {
                // Keyed by the Champ player class, so any later put with the same key replaces
                // this prototype.
                LorbeDexMod.allCharacterEntities.put(ChampChar.Enums.THE_CHAMP, new NetworkChamp());
            }

        }


        @SpirePatch2(clz = AbstractChampStance.class, method = "renderTechniqueTriggerUI", optional = true, requiredModId = "downfall")
        public static class StopStanceUIRender {

            /**
             * While connected, the original stance UI render runs only if the local player is a
             * Champ. For example, a connected Hermit player gets Return, so the method is skipped.
             * When offline it always continues.
             */
            public static SpireReturn Prefix() {
                if (LorbeDexMod.isConnected) {
                    if (AbstractDungeon.player instanceof ChampChar) return SpireReturn.Continue();
                    else return SpireReturn.Return();
                } else return SpireReturn.Continue();
            }

        }


    }


}
