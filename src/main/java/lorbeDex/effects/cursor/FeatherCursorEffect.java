/*
 * While the mouse moves, a feather is dropped at the cursor at most every tenth of a second. Each
 * feather sinks at 40 pixels a second and fades out over one second. Feathers go into the
 * dungeon's top-level effects list, which updates and draws them; this class only decides when to
 * spawn one.
 */
package lorbeDex.effects.cursor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.input.InputHelper;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

import lorbeDex.util.TextureManager;

/**
 * While the mouse moves, the cursor sheds feathers that drift down and fade.
 */
public class FeatherCursorEffect extends AbstractCursorEffect
{
    /**
     * The shortest gap, in seconds, between two feathers, so fast mouse movement gives at most
     * about ten a second.
     */
    private static final float SPAWN_INTERVAL = 0.1F;

    private float timer = 0.0F;
    private int lastX;
    private int lastY;

    @Override
    public void update()
    {
        // The timer keeps counting down below zero while the mouse is still, so the first movement
        // after a pause spawns a feather at once.
        timer -= Gdx.graphics.getDeltaTime();
        // Movement is judged against the previous frame's position, so a feather needs both an
        // expired timer and a change since the last frame.
        if (timer <= 0.0F && (InputHelper.mX != lastX || InputHelper.mY != lastY))
        {
            timer = SPAWN_INTERVAL;
            AbstractDungeon.topLevelEffects.add(new Feather(InputHelper.mX, InputHelper.mY));
        }
        // The position is stored every frame, not only on spawn, so the next frame's movement
        // check compares with this frame.
        lastX = InputHelper.mX;
        lastY = InputHelper.mY;
    }

    private static class Feather extends AbstractGameEffect
    {
        /**
         * Static, so the texture is fetched once for all feathers rather than once per feather.
         */
        private static final Texture IMG = TextureManager.getTexture("lorbeDexResources/images/ui/cursors/feather/particle.png");

        private float x;
        private float y;

        Feather(float x, float y)
        {
            this.x = x;
            this.y = y;
            this.duration = this.startingDuration = 1.0F;
            this.color = Color.WHITE.cpy();
        }

        @Override
        public void update()
        {
            super.update();
            y -= 40.0F * Gdx.graphics.getDeltaTime();
            // Full alpha at spawn, half at 0.5 seconds left, zero at the end.
            color.a = Math.max(0.0F, duration / startingDuration);
        }

        @Override
        public void render(SpriteBatch sb)
        {
            sb.setColor(color);
            sb.draw(IMG, x - 8.0F, y - 8.0F, 16.0F * Settings.scale, 16.0F * Settings.scale);
            sb.setColor(Color.WHITE);
        }

        @Override
        public void dispose()
        {
        }
    }
}
