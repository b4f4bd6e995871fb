/*
 * A white snowflake starts somewhere near a given point and falls at 50 pixels a second. It slides
 * sideways at its own fixed speed and fades out over two seconds. Each flake draws its random
 * values once, so flakes spawned together spread out and drift differently.
 */
package lorbeDex.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

import lorbeDex.util.TextureManager;

/**
 * A snowflake that drifts down and sideways from a point, fading out.
 */
public class SnowParticleEffect extends AbstractGameEffect
{
    private final Texture img = TextureManager.getTexture("lorbeDexResources/images/vfx/snowflake.png");
    private float x;
    private float y;
    /**
     * Chosen once per flake, between -30 and 30 pixels a second, so each flake keeps one sideways
     * direction for its whole life.
     */
    private final float drift = MathUtils.random(-30.0F, 30.0F);

    public SnowParticleEffect(float x, float y)
    {
        // The start is scattered up to 100 left or right, and from 50 below to 150 above the given
        // point, so most flakes start above it.
        this.x = x + MathUtils.random(-100.0F, 100.0F);
        this.y = y + MathUtils.random(-50.0F, 150.0F);
        this.color = Color.WHITE.cpy();
        this.duration = this.startingDuration = 2.0F;
    }

    @Override
    public void update()
    {
        super.update();
        x += drift * Gdx.graphics.getDeltaTime();
        y -= 50.0F * Gdx.graphics.getDeltaTime();
        // Alpha falls linearly, for example 0.5 with one second left.
        color.a = Math.max(0.0F, duration / startingDuration);
    }

    @Override
    public void render(SpriteBatch sb)
    {
        sb.setColor(color);
        // Offset by half the 12-pixel size, so (x, y) is the flake's centre.
        sb.draw(img, x - 6.0F, y - 6.0F, 12.0F, 12.0F);
        sb.setColor(Color.WHITE);
    }

    @Override
    public void dispose()
    {
    }
}
