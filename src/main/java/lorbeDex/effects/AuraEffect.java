/*
 * Draws a tinted aura texture centred on a creature for two seconds. The effect copies the colour
 * and overwrites its alpha every frame, so the alpha rises to 0.3 at the midpoint and falls back
 * to zero. Meanwhile the glow grows from the hitbox size to 130% of it.
 */
package lorbeDex.effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

import lorbeDex.util.TextureManager;

/**
 * A glow of the given colour that swells around a creature, brightening then fading; the
 * colour's own alpha is replaced.
 */
public class AuraEffect extends AbstractGameEffect
{
    private static final float MAX_ALPHA = 0.3F;

    private final AbstractCreature target;
    private final Texture img = TextureManager.getTexture("lorbeDexResources/images/vfx/aura.png");

    public AuraEffect(Color color, AbstractCreature target)
    {
        // A copy, so changing this effect's alpha leaves the caller's Color untouched.
        this.color = color.cpy();
        this.target = target;
        this.duration = this.startingDuration = 2.0F;
    }

    @Override
    public void update()
    {
        super.update();
        // Math.max keeps progress at 1 when the last frame pushes duration below zero. For
        // example, duration 1.5 gives progress 0.25 and alpha 0.15; duration 1.0 gives progress
        // 0.5 and the peak alpha 0.3.
        float progress = 1.0F - Math.max(0.0F, duration) / startingDuration;
        color.a = MAX_ALPHA * (progress < 0.5F ? progress * 2.0F : (1.0F - progress) * 2.0F);
    }

    @Override
    public void render(SpriteBatch sb)
    {
        float progress = 1.0F - Math.max(0.0F, duration) / startingDuration;
        // It reads the target's hitbox each frame, so the aura follows a moving creature; at
        // progress 0.5 it is 115% of the hitbox.
        float width = target.hb.width * (1.0F + progress * 0.3F);
        float height = target.hb.height * (1.0F + progress * 0.3F);
        sb.setColor(color);
        sb.draw(img, target.hb.cX - width / 2.0F, target.hb.cY - height / 2.0F, width, height);
        sb.setColor(Color.WHITE);
    }

    @Override
    public void dispose()
    {
    }
}
