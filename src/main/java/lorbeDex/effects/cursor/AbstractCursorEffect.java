package lorbeDex.effects.cursor;

/**
 * Something a cursor does besides being drawn; the equipped cursor updates it every frame.
 */
public abstract class AbstractCursorEffect
{
    /**
     * Called once a frame. Anything visible must be added as a game effect, as FeatherCursorEffect
     * does.
     */
    public abstract void update();
}
