/*
 * A red heart spawns at a random point inside a creature's hitbox, rises at 60 pixels a second and
 * fades linearly from full to zero alpha over 1.5 seconds. Its position is fixed at spawn, so the
 * heart does not follow the creature afterwards.
 */
package lorbeDex.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

import lorbeDex.util.TextureManager;

/**
 * A heart that rises from somewhere on a creature and fades out.
 */
public class HeartslayerParticleEffect extends AbstractGameEffect
{
    private final Texture img = TextureManager.getTexture("lorbeDexResources/images/vfx/heart.png");
    private float x;
    private float y;

    public HeartslayerParticleEffect(AbstractCreature target)
    {
        // MathUtils.random(range) picks from 0 to the hitbox's width or height, so the start point
        // always lies within the hitbox.
        this.x = target.hb.x + MathUtils.random(target.hb.width);
        this.y = target.hb.y + MathUtils.random(target.hb.height);
        this.color = new Color(0.9F, 0.1F, 0.2F, 1.0F);
        this.duration = this.startingDuration = 1.5F;
    }

    @Override
    public void update()
    {
        super.update();
        y += 60.0F * Gdx.graphics.getDeltaTime();
        // Linear fade, for example half alpha at 0.75 seconds left; it is clamped at zero for the
        // final frame.
        color.a = Math.max(0.0F, duration / startingDuration);
    }

    @Override
    public void render(SpriteBatch sb)
    {
        sb.setColor(color);
        // The 24-pixel square is offset by half its size, so (x, y) is the heart's centre.
        sb.draw(img, x - 12.0F, y - 12.0F, 24.0F, 24.0F);
        sb.setColor(Color.WHITE);
    }

    @Override
    public void dispose()
    {
    }
}
