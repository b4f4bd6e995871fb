/*
 * Presents the Duelist mod's character as a LorbeDex network character. The constructor wraps a
 * fresh TheDuelist, then swaps in a customizable energy orb and a larger lobby scale. The
 * overrides return fixed identity data: icons, color, nameplate unlock and three-letter id. All
 * three icon getters build their paths from one shared subfolder constant. A nested ModTheSpire
 * patch appends to LorbeDexMod.RegisterModdedChars and adds one instance, keyed by PLAYER_CLASS,
 * to allCharacterEntities.
 */
package lorbeDex.modcompat.duelistmod.characters;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

import duelistmod.characters.TheDuelist;
import duelistmod.patches.TheDuelistEnum;
import duelistmod.variables.Colors;

import skindex.entities.player.SkindexPlayerAtlasEntity;
import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSkin;

import lorbeDex.LorbeDexMod;
import lorbeDex.modcompat.generic.energyorbs.CustomizableEnergyOrbCustom;
import lorbeDex.modcompat.marisa.skins.MarisaGhostSkin;
import lorbeDex.monsters.CharacterEntity;
import lorbeDex.monsters.playerChars.NetworkCharPreset;
import lorbeDex.ui.elements.presets.Nameplate;
import lorbeDex.util.TextureManager;
import lorbeDex.util.UIElements;

public class NetworkDuelist extends NetworkCharPreset implements SkindexPlayerAtlasEntity {

    public static final String NAME = "DUELIST";
    public static final AbstractPlayer.PlayerClass PLAYER_CLASS = TheDuelistEnum.THE_DUELIST;
    private static final Color charColor = Colors.CARD_GRAY;
    /**
     * Passed as-is, with orbVfxPath and orbLayerSpeeds, to CustomizableEnergyOrbCustom. It holds
     * six layer images (layer1 to layer6) followed by five whose names end in d, so the position
     * of each path in this array is what the orb receives.
     */
    private static final String[] orbTextures = {
            "duelistModResources/images/char/defaultCharacter/orb/layer1.png",
            "duelistModResources/images/char/defaultCharacter/orb/layer2.png",
            "duelistModResources/images/char/defaultCharacter/orb/layer3.png",
            "duelistModResources/images/char/defaultCharacter/orb/layer4B.png",
            "duelistModResources/images/char/defaultCharacter/orb/layer5B.png",
            "duelistModResources/images/char/defaultCharacter/orb/layer6.png",
            "duelistModResources/images/char/defaultCharacter/orb/layer1d.png",
            "duelistModResources/images/char/defaultCharacter/orb/layer2d.png",
            "duelistModResources/images/char/defaultCharacter/orb/layer3d.png",
            "duelistModResources/images/char/defaultCharacter/orb/layer4d.png",
            "duelistModResources/images/char/defaultCharacter/orb/layer5d.png"};
    private static final String orbVfxPath = "duelistModResources/images/char/defaultCharacter/orb/vfxB.png";
    private static final float[] orbLayerSpeeds = null;
    private static final String ghostSkinId = MarisaGhostSkin.SkinData.ID;
    private static final String charIconsSubfolder = "duelist";
    private static final Nameplate recommendedNameplateUnlock = UIElements.Nameplates.reward_duelist;
    private static final String threeLetterId = "DLS";

    public NetworkDuelist() {
        // Each preset wraps its own TheDuelist, built with NAME and PLAYER_CLASS.
        super(new TheDuelist(NAME, PLAYER_CLASS));
        // Assigned after super(...) returns, so this orb replaces any energyOrb the parent
        // constructor set; the same holds for lobbyScale below.
        this.energyOrb = new CustomizableEnergyOrbCustom(orbTextures, orbVfxPath, orbLayerSpeeds);
        this.lobbyScale = 1.3f;
    }

    @Override
    public PlayerSkin GetGhostSkin() {
        return SkindexRegistry.getPlayerSkinByClassAndId(PLAYER_CLASS, ghostSkinId);
    }

    /**
     * Returns a new preset rather than this one, and each new preset builds its own TheDuelist in
     * its constructor.
     */
    @Override
    public CharacterEntity CreateNew() {
        return new NetworkDuelist();
    }

    @Override
    public Texture GetNameplateIcon(String nameplate) {
        // The nameplate string becomes the file name unchanged, e.g. "gold" gives
        // .../charicons/duelist/gold.png.
        return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/" + charIconsSubfolder + "/" + nameplate + ".png");
    }

    @Override
    public Texture GetDefaultIcon() {
        return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/" + charIconsSubfolder + "/default.png");
    }

    @Override
    public Color GetCharColor() {
        return charColor;
    }

    @Override
    public Texture GetWhiteSpecialIcon() {
        return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/" + charIconsSubfolder + "/whiteSpecial.png");
    }

    @Override
    public Nameplate GetNameplateUnlock() {
        return recommendedNameplateUnlock;
    }

    @Override
    public String GetThreeLetterID() {
        return threeLetterId;
    }

    public static class Patches {
        /**
         * optional = true with requiredModId means the patch is skipped when duelistmod is absent,
         * so NetworkDuelist is registered only alongside that mod. Postfix runs after
         * RegisterModdedChars finishes.
         */
        @SpirePatch(clz = LorbeDexMod.class, method = "RegisterModdedChars", optional = true, requiredModId = "duelistmod")
        public static class Insert {
            public static void Postfix() {
                LorbeDexMod.allCharacterEntities.put(PLAYER_CLASS, new NetworkDuelist());
            }
        }
    }

}
