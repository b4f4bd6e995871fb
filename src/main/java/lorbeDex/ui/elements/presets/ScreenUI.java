package lorbeDex.ui.elements.presets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.helpers.ImageMaster;

import lorbeDex.UnlockableItem;
import lorbeDex.util.UIElements;

/**
 * An unlockable look for the mod's screens: the button, field and arrow textures from a folder
 * named after the id, and the colour of the screens' text.
 */
public class ScreenUI extends UnlockableItem
{
    public Texture button_small;
    public Texture button_small_confirm;
    public Texture button_small_decline;
    public Texture button_small_delete;
    public Texture button_small_delete_confirm;
    public Texture button_small_green;
    public Texture button_large;
    public Texture inputfield;
    public Texture arrow_left;
    public Texture arrow_right;

    private final Color textColor;

    /**
     * Only the text colour, the first one, is read by the screens; the others stay with the
     * preset's definition.
     */
    public ScreenUI(String id, Color textColor, Color secondColor, Color thirdColor, Color fourthColor, UnlockMethod unlockMethod)
    {
        // Only the text colour is kept. The second colour goes on to the other constructor, which
        // does not store it, and the third and fourth are dropped.
        this(id, textColor, secondColor, unlockMethod);
    }

    public ScreenUI(String id, Color textColor, Color secondColor, UnlockMethod unlockMethod)
    {
        super(id, unlockMethod);
        this.textColor = textColor;
        // The id must name a folder under screenui that holds all ten images below. They load as
        // the preset is built, so building one needs the GL context.
        resourceFolderLoc = "lorbeDexResources/images/ui/screenui/" + id + "/";

        button_small = ImageMaster.loadImage(resourceFolderLoc + "button_small.png");
        button_small_confirm = ImageMaster.loadImage(resourceFolderLoc + "button_small_confirm.png");
        button_small_decline = ImageMaster.loadImage(resourceFolderLoc + "button_small_decline.png");
        button_small_delete = ImageMaster.loadImage(resourceFolderLoc + "button_small_delete.png");
        button_small_delete_confirm = ImageMaster.loadImage(resourceFolderLoc + "button_small_delete_confirm.png");
        button_small_green = ImageMaster.loadImage(resourceFolderLoc + "button_small_green.png");
        button_large = ImageMaster.loadImage(resourceFolderLoc + "button_large.png");
        inputfield = ImageMaster.loadImage(resourceFolderLoc + "inputfield.png");
        arrow_left = ImageMaster.loadImage(resourceFolderLoc + "arrow_left.png");
        arrow_right = ImageMaster.loadImage(resourceFolderLoc + "arrow_right.png");
    }

    /**
     * Null when no preset has this id.
     */
    public static ScreenUI FromName(String name)
    {
        // The first preset in registry order wins. Ids compare case-sensitively, and a null name
        // matches nothing.
        for (ScreenUI ui : UIElements.ScreenUIs.GetAll())
        {
            if (ui.id.equals(name))
            {
                return ui;
            }
        }
        return null;
    }

    public Color getTextColor()
    {
        return textColor;
    }
}
