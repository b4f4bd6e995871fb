/*
 * Defines an unlockable mouse cursor skin whose textures are found by numbered file names in a
 * per-cursor resource folder. It also holds two ModTheSpire patches that replace the game's normal
 * cursor drawing and update with the equipped skin. The static equippedCursor, set by Load, is the
 * state both patches read. Textures are kept as ordered pairs flagged as tinted or plain, and
 * render walks them in list order, so later layers draw over earlier ones. Lookup and ownership
 * helpers search the UIElements.Cursors registry.
 */
package lorbeDex.ui.elements.presets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;
import com.megacrit.cardcrawl.core.GameCursor;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.helpers.ImageMaster;
import com.megacrit.cardcrawl.helpers.input.InputHelper;

import java.util.ArrayList;

import lorbeDex.LorbeDexMod;
import lorbeDex.UnlockableItem;
import lorbeDex.effects.cursor.AbstractCursorEffect;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.saves.objects.JSON.PlayerPresetSave;
import lorbeDex.saves.objects.JSON.Unlocks;
import lorbeDex.util.SerializablePair;
import lorbeDex.util.UIElements;

public class Cursor extends UnlockableItem
{
    /**
     * Layers for the local player's own cursor. A pair's key is true for a layer tinted with the
     * player colour and false for one drawn in white.
     */
    public ArrayList<SerializablePair<Boolean, Texture>> selfImages;
    /**
     * Layers used when render is called with useSelfImages false. The constructor gives this list
     * no fallback image, so it can be empty and then nothing is drawn.
     */
    public ArrayList<SerializablePair<Boolean, Texture>> allyImages;
    public AbstractCursorEffect cursorEffect;

    /**
     * Shared with both patches and assigned only through Load.
     */
    public static Cursor equippedCursor;

    public Cursor(String file, UnlockMethod unlockMethod)
    {
        super(file, unlockMethod);

        resourceFolderLoc = "lorbeDexResources/images/ui/cursors/" + file + "/";

        // A set of "all" images serves both self and ally, and the constructor stops here.
        ArrayList<SerializablePair<Boolean, Texture>> imageAll = GetCursorRenderOrder("all");
        if(!imageAll.isEmpty())
        {
            selfImages = imageAll;
            allyImages = imageAll;
            return;
        }

        // Without an "all" set, the self and ally sets are loaded separately.
        selfImages = GetCursorRenderOrder("self");
        if(selfImages.isEmpty())
        {
            //Ensures that there will always be at least one image
            selfImages.add(new SerializablePair<>(false, ImageMaster.loadImage("images/ui/cursors/gold2.png")));
        }

        allyImages = GetCursorRenderOrder("ally");
        id = file;
    }

    /**
     * Scans indices upward from 0. At each index it tries "<name>_<i>.png" as a plain layer, then
     * "<name>_c_<i>.png" as a tinted layer, and adds whichever exist in that order. The scan stops
     * at the first index where neither file exists, so with files 0, 1 and 3 it ends at 2 and
     * never loads 3. For example, self_0.png, self_c_0.png and self_1.png give the list [plain 0,
     * tinted 0, plain 1].
     */
    public ArrayList<SerializablePair<Boolean, Texture>> GetCursorRenderOrder(String filename)
    {
        ArrayList<SerializablePair<Boolean, Texture>> toReturn = new ArrayList<>();
        int i = 0;

        while(true)
        {
            boolean foundTexture = false;
            
            String regImageFilePath = GetResourceAssetPathIfExists(filename + "_" + i + ".png");
            if(regImageFilePath != null)
            {
                foundTexture = true;
                toReturn.add(new SerializablePair<>(false, ImageMaster.loadImage(regImageFilePath)));
            }

            String coloredImageFilePath = GetResourceAssetPathIfExists(filename + "_c_" + i + ".png");
            if(coloredImageFilePath != null)
            {
                foundTexture = true;
                toReturn.add(new SerializablePair<>(true, ImageMaster.loadImage(coloredImageFilePath)));
            }

            //Since no textures were found with i, therefore we can stop searching
            if(!foundTexture)
            {
                break;
            }

            i++;
        }

        return toReturn;
    }



    /**
     * Linear search by id. An unknown name returns UIElements.Cursors.basic instead of null.
     */
    public static Cursor FromName(String name)
    {
        for(Cursor n : UIElements.Cursors.cursors)
        {
            if(n.id.equals(name))
            {
                return n;
            }
        }

        return UIElements.Cursors.basic;
    }

    @Override
    public boolean Unlock()
    {
        // Returns false if the cursor is already unlocked; otherwise it returns the result of
        // Unlocks.UnlockCursor.
        if(!HasUnlocked())
        {
            return Unlocks.Get().UnlockCursor(this.id);
        }

        return false;
    }

    @Override
    public boolean HasUnlocked()
    {
        return Unlocks.Get().HasCursor(this);
    }

    /**
     * Filters the registry by CanUse and keeps registry order.
     */
    public static ArrayList<Cursor> GetOwnedCursors()
    {
        ArrayList<Cursor> toReturn = new ArrayList<>();

        for(Cursor n : UIElements.Cursors.cursors)
        {
            if(n.CanUse())
            {
                toReturn.add(n);
            }
        }

        return toReturn;
    }

    public void Load()
    {
        equippedCursor = this;
    }

    @SpirePatch2(clz = GameCursor.class, method = "render")
    public static class CursorColorPatches
    {
        /**
         * Returning Continue lets the game's own render run, and Return skips it. Because && binds
         * tighter than ||, touch-screen mode falls back to the game's drawing only outside dev
         * mode.
         */
        public static SpireReturn Prefix(GameCursor __instance, SpriteBatch sb, GameCursor.CursorType ___type, float ___OFFSET_X, Color ___SHADOW_COLOR, float ___OFFSET_Y, float ___SHADOW_OFFSET_X, float ___SHADOW_OFFSET_Y, float ___rotation)
        {
            //If cursors are disabled, use the default rendering for the cursor and run OG code
            if(GameCursor.hidden || Settings.isControllerMode ||  Settings.isTouchScreen && !Settings.isDev || ___type != GameCursor.CursorType.NORMAL)
            {
                return SpireReturn.Continue();
            }

            if(equippedCursor != null)
            {
                // The saved preset colour is the default. When connected and P2P data exists, the
                // player's network colour is used so the cursor matches it.
                Color c = PlayerPresetSave.Get().GetDefaultColor();
                if(LorbeDexMod.isConnected && P2PManager.data != null)
                {
                    c = P2PManager.GetSelf().playerColor.ToStandard();
                }

                // The final true selects selfImages, and both scale multipliers are 1.
                equippedCursor.render(sb, InputHelper.mX, InputHelper.mY, ___OFFSET_X, ___SHADOW_COLOR, ___OFFSET_Y, ___SHADOW_OFFSET_X, ___SHADOW_OFFSET_Y, ___rotation,  c, 1.0F,1.0F, true);
            }

            __instance.changeType(GameCursor.CursorType.NORMAL); //Forces cursor to not go invisible
            return SpireReturn.Return();
        }
    }

    @SpirePatch2(clz = GameCursor.class, method = "update")
    public static class CursorUpdatePatch
    {
        /**
         * Uses the same conditions as the render patch, so the cursor effect only advances while
         * the custom cursor is in use.
         */
        public static void Postfix(GameCursor.CursorType ___type)
        {
            if(GameCursor.hidden || Settings.isControllerMode || Settings.isTouchScreen && !Settings.isDev || ___type != GameCursor.CursorType.NORMAL)
            {
                return;
            }

            if(equippedCursor != null)
            {
                equippedCursor.update();
            }
        }
    }


    public void update()
    {
        if(cursorEffect != null)
        {
            cursorEffect.update();
        }
    }

    /**
     * Draws each layer as a 64x64 region centred on the mouse by subtracting 32, rotated about its
     * centre and scaled by Settings.scale times the multipliers. For example, mX 500 with offsetX
     * 0 puts the layer at x 468; with shadowOffsetX 6 its shadow sits at x 462.
     */
    public void render(SpriteBatch sb, float mX, float mY, float offsetX, Color shadowColor, float offsetY, float shadowOffsetX, float shadowOffsetY, float rotation, Color c, float scaleMultX, float scaleMultY, boolean useSelfImages)
    {
        boolean renderedShadow = false;
        ArrayList<SerializablePair<Boolean, Texture>> imagesToRender = useSelfImages ?  selfImages : allyImages;
        for(SerializablePair<Boolean, Texture> valueToRender : imagesToRender)
        {
            // Only the first tinted layer casts a shadow, drawn once in shadowColor before that
            // layer. If no layer is tinted, no shadow is drawn.
            if(valueToRender.getKey() && !renderedShadow)
            {
                renderedShadow = true;
                sb.setColor(shadowColor);
                sb.draw(valueToRender.getValue(),
                        mX - 32.0F - shadowOffsetX + offsetX, mY - 32.0F - shadowOffsetY + offsetY, 32.0F, 32.0F, 64.0F, 64.0F,
                        Settings.scale * scaleMultX, Settings.scale * scaleMultY, rotation, 0, 0, 64, 64, false, false);
            }

            // The batch keeps its colour between draws, so each layer sets it again. Plain layers
            // use white so their texture colours show unchanged.
            if(valueToRender.getKey())
            {
                sb.setColor(c);
            }
            else
            {
                sb.setColor(Color.WHITE);
            }

            sb.draw(valueToRender.getValue(),
                    mX - 32.0F + offsetX, mY - 32.0F + offsetY, 32.0F, 32.0F, 64.0F, 64.0F,
                    Settings.scale * scaleMultX, Settings.scale * scaleMultY, rotation, 0, 0, 64, 64, false, false);
        }
    }


    /**
     * Returns this so the effect can be chained onto the constructor.
     */
    public Cursor setCursorEffect(AbstractCursorEffect cursorEffect)
    {
        this.cursorEffect = cursorEffect;
        return this;
    }

    public AbstractCursorEffect getCursorEffect()
    {
        return cursorEffect;
    }
}
