/*
 * Represents any of the four base characters as a lobby entity. The class's position in
 * BASE_CLASSES is the index into each parallel table of names, colours, three-letter ids and
 * reward nameplates. Icons are loaded by the lowercased class name plus a nameplate name. The
 * ghost skin is looked up in the skin registry by the fixed id GHOST.
 */
package lorbeDex.monsters.playerChars;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

import java.util.Arrays;

import skindex.entities.player.SkindexPlayerAtlasEntity;
import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSkin;

import lorbeDex.monsters.CharacterEntity;
import lorbeDex.ui.elements.presets.Nameplate;
import lorbeDex.util.TextureManager;
import lorbeDex.util.UIElements;

/**
 * The entity of one of the game's four own characters.
 */
public class NetworkBaseCharacter extends NetworkCharPreset implements SkindexPlayerAtlasEntity
{
    /**
     * The name, colour and id tables below, and the nameplate array in GetNameplateUnlock, are
     * parallel to this array and must keep its order.
     */
    public static final AbstractPlayer.PlayerClass[] BASE_CLASSES = {AbstractPlayer.PlayerClass.IRONCLAD, AbstractPlayer.PlayerClass.THE_SILENT, AbstractPlayer.PlayerClass.DEFECT, AbstractPlayer.PlayerClass.WATCHER};
    private static final String[] NAMES = {"THE IRONCLAD", "THE SILENT", "THE DEFECT", "THE WATCHER"};
    private static final String[] COLORS = {"C04500", "009469", "00ABDB", "B100D0"};
    private static final String[] THREE_LETTER_IDS = {"ICD", "SLT", "DFT", "WTR"};

    private final int index;

    public NetworkBaseCharacter(AbstractPlayer.PlayerClass playerClass)
    {
        // The name has to be chosen before super runs, so the index is computed here and again
        // below; a class not in BASE_CLASSES gives -1 and the array lookup throws.
        super(new AbstractPlayer(NAMES[Arrays.asList(BASE_CLASSES).indexOf(playerClass)], playerClass));
        index = Arrays.asList(BASE_CLASSES).indexOf(playerClass);
    }

    @Override
    public PlayerSkin GetGhostSkin()
    {
        return SkindexRegistry.getPlayerSkinByClassAndId(playerClass, "GHOST");
    }

    @Override
    public CharacterEntity CreateNew()
    {
        return new NetworkBaseCharacter(playerClass);
    }

    @Override
    public Texture GetNameplateIcon(String nameplate)
    {
        // For example, IRONCLAD with "default" gives
        // lorbeDexResources/images/ui/charicons/ironclad/default.png.
        return TextureManager.getTexture("lorbeDexResources/images/ui/charicons/" + playerClass.name().toLowerCase() + "/" + nameplate + ".png");
    }

    @Override
    public Texture GetDefaultIcon()
    {
        return GetNameplateIcon("default");
    }

    @Override
    public Color GetCharColor()
    {
        // Colours are stored as hex strings and parsed on each call.
        return Color.valueOf(COLORS[index]);
    }

    @Override
    public Texture GetWhiteSpecialIcon()
    {
        return GetNameplateIcon("whiteSpecial");
    }

    @Override
    public Nameplate GetNameplateUnlock()
    {
        return new Nameplate[]{UIElements.Nameplates.reward_ironclad, UIElements.Nameplates.reward_silent, UIElements.Nameplates.reward_defect, UIElements.Nameplates.reward_watcher}[index];
    }

    @Override
    public String GetThreeLetterID()
    {
        return THREE_LETTER_IDS[index];
    }
}
