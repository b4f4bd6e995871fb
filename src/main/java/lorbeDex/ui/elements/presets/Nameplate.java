/*
 * An unlockable nameplate skin holding the textures for lobby and in-game player panels, plus HP,
 * block and gold icons, all loaded from a folder named after its id. It also holds the text colour
 * and an optional icon tint. A folder containing background.png is treated as single-image: one
 * texture serves the lobby, lobby-selected, game and game-selected states, and only the dead image
 * is separate. Otherwise each of the five states loads its own file. Static helpers search the
 * UIElements.Nameplates registry.
 */
package lorbeDex.ui.elements.presets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.helpers.ImageMaster;

import java.util.ArrayList;

import lorbeDex.UnlockableItem;
import lorbeDex.saves.objects.JSON.Unlocks;
import lorbeDex.util.UIElements;

public class Nameplate extends UnlockableItem
{
    public Texture lobbyImage;
    public Texture lobbySelectedImage;
    public Texture gameImage;
    public Texture gameSelectedImage;

    public Texture gameDeadImage;

    public Texture hpIcon;
    public Texture blockIcon;
    public Texture goldIcon;

    public Color textColor;
    /**
     * Null unless the four-argument constructor is used. DummyPlayerInfoBox reads null as "use
     * this id's own icon in white".
     */
    public Color iconColor;

    public Nameplate(String id, Color textColor, UnlockMethod unlockMethod)
    {
        super(id, unlockMethod);

        String folderLoc = "lorbeDexResources/images/ui/nameplates/" + id + "/";
        this.id = id;

        if(isSingleImage(folderLoc))
        {
            Texture background = ImageMaster.loadImage(folderLoc + "background.png");

            this.lobbyImage = background;
            this.lobbySelectedImage = background;
            this.gameImage = background;
            this.gameSelectedImage = background;
            // The dead image's file name differs by mode: background_dead.png here, gameDead.png
            // in the other mode.
            this.gameDeadImage = ImageMaster.loadImage(folderLoc + "background_dead.png");
        }
        else
        {

            this.lobbyImage = ImageMaster.loadImage(folderLoc + "lobby.png");
            this.lobbySelectedImage = ImageMaster.loadImage(folderLoc + "lobbySelected.png");
            this.gameImage = ImageMaster.loadImage(folderLoc + "game.png");
            this.gameSelectedImage = ImageMaster.loadImage(folderLoc + "gameSelected.png");

            this.gameDeadImage = ImageMaster.loadImage(folderLoc + "gameDead.png");
        }

        // Both modes load the three icons from the same folder.
        this.hpIcon = ImageMaster.loadImage(folderLoc + "hpIcon.png");
        this.blockIcon = ImageMaster.loadImage(folderLoc + "blockIcon.png");
        this.goldIcon = ImageMaster.loadImage(folderLoc + "goldIcon.png");

        this.textColor = textColor;
    }

    public Nameplate(String id, Color textColor, Color iconColor, UnlockMethod unlockMethod)
    {
        this(id, textColor, unlockMethod);
        // Set after the delegated constructor, which leaves it null.
        this.iconColor = iconColor;
    }

    private boolean isSingleImage(String folderLoc)
    {
        // Checks through a libGDX internal file handle whether background.png exists in the
        // folder.
        return Gdx.files.internal(folderLoc + "background.png").exists();
    }

    public static Nameplate FromName(String name)
    {
        for(Nameplate n : UIElements.Nameplates.nameplates)
        {
            if(n.id.equals(name))
            {
                return n;
            }
        }

        // An unknown name falls back to the first registered nameplate; an empty registry would
        // make get(0) throw IndexOutOfBoundsException.
        return UIElements.Nameplates.nameplates.get(0);
    }

    @Override
    public boolean Unlock()
    {
        // Returns false without unlocking when CanUse already holds; otherwise it returns the
        // result of Unlocks.UnlockNameplate.
        if(!CanUse())
        {
            return Unlocks.Get().UnlockNameplate(this.id);
        }

        return false;
    }

    @Override
    public boolean HasUnlocked()
    {
        return Unlocks.Get().HasNameplate(this);
    }

    /**
     * Filters the registry by CanUse and keeps registry order.
     */
    public static ArrayList<Nameplate> GetOwnedNameplates()
    {
        ArrayList<Nameplate> toReturn = new ArrayList<>();

        for(Nameplate n : UIElements.Nameplates.nameplates)
        {
            if(n.CanUse())
            {
                toReturn.add(n);
            }
        }

        return toReturn;
    }
}
