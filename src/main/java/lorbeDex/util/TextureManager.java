package lorbeDex.util;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.helpers.ImageMaster;

import java.util.HashMap;

/**
 * Loads each texture once, through the game's ImageMaster, and hands out the same one afterwards.
 */
public class TextureManager
{
    private static final HashMap<String, Texture> textures = new HashMap<>();

    public static Texture getTexture(String path)
    {
        // One texture per exact path string; a file reached by two spellings loads twice. Nothing
        // is ever removed or disposed.
        return textures.computeIfAbsent(path, ImageMaster::loadImage);
    }
}
