package lorbeDex;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

/**
 * Records the colour of each image drawn, and counts the batches of glyphs, instead of drawing. Build it on the game's thread.
 */
public class RecordingBatch extends SpriteBatch
{
    public ArrayList<Color> drawnColors = new ArrayList<>();
    /** How many batches of glyphs and plain images were drawn. */
    public int vertexDraws = 0;
    /**
     * Starts white, as a fresh batch draws.
     */
    private Color current = Color.WHITE;

    @Override
    public void setColor(Color tint)
    {
        // A copy, since callers may change the same Color later and would alter the record.
        current = tint.cpy();
    }

    @Override
    public void draw(Texture texture, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation, int srcX, int srcY, int srcWidth, int srcHeight, boolean flipX, boolean flipY)
    {
        // Only this and the five-argument overload are recorded; other overloads go to SpriteBatch
        // as they are.
        drawnColors.add(current);
    }

    @Override
    public void draw(Texture texture, float x, float y, float width, float height)
    {
        drawnColors.add(current);
    }

    @Override
    public void draw(Texture texture, float[] spriteVertices, int offset, int count)
    {
        // Font glyphs arrive here; they are counted without their colours.
        vertexDraws++;
    }
}
