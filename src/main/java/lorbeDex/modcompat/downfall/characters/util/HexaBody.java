/*
 * Draws the Hexaghost's body for an entity this mod renders itself. It stacks a shadow and three
 * plasma rings at one centre. update() eases the actual spin speed toward targetRotationSpeed and
 * advances one shared angle, and render() turns each ring by a different multiple of that angle.
 * Changing the target speeds up or slows the rings smoothly instead of in a jump.
 */
package lorbeDex.modcompat.downfall.characters.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import theHexaghost.vfx.MyBody;

/**
 * The Hexaghost's plasma body for an entity the mod draws: its rings turn, easing towards
 * targetRotationSpeed (degrees a second), around any point it is drawn at.
 */
public class HexaBody extends MyBody
{
    public float targetRotationSpeed = 20.0F;
    private float rotationSpeed = 20.0F;
    private float rotation = 0.0F;

    public void update()
    {
        float dt = Gdx.graphics.getDeltaTime();
        // Each frame moves the speed part of the way to the target, at most all the way. For
        // example, from 20 toward 60 with dt 0.016 the factor is 0.032, giving 21.28. A frame of
        // half a second or more snaps straight to the target.
        rotationSpeed += (targetRotationSpeed - rotationSpeed) * Math.min(1.0F, dt * 2.0F);
        // The modulo keeps the angle under 360 in size, so it does not grow without bound over a
        // long fight.
        rotation = (rotation + rotationSpeed * dt) % 360.0F;
    }

    public float getRotationSpeed()
    {
        return rotationSpeed;
    }

    public void render(SpriteBatch sb, float x, float y, float animX, float animY, float scale)
    {
        float cX = x + animX;
        // The rings' centre is 150 scaled units above the given point, while the shadow is drawn
        // at the point itself.
        float cY = y + animY + 150.0F * scale;
        sb.setColor(Color.WHITE);
        Draw(sb, shadow, cX, y + animY, 0.0F, 300.0F * scale);
        // Drawn back to front: the largest ring turns at half speed, the middle one turns the
        // opposite way, and the smallest turns at full speed.
        Draw(sb, plasma3, cX, cY, rotation * 0.5F, 320.0F * scale);
        Draw(sb, plasma2, cX, cY, -rotation, 300.0F * scale);
        Draw(sb, plasma1, cX, cY, rotation, 280.0F * scale);
    }

    private static void Draw(SpriteBatch sb, Texture t, float cX, float cY, float angle, float size)
    {
        // The origin is half the size, so each ring spins about its own centre, and the whole
        // texture is stretched to a square of the given size.
        sb.draw(t, cX - size / 2.0F, cY - size / 2.0F, size / 2.0F, size / 2.0F, size, size, 1.0F, 1.0F, angle, 0, 0, t.getWidth(), t.getHeight(), false, false);
    }
}
