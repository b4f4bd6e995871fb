package lorbeDex.modcompat.generic.energyorbs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.ui.panels.energyorb.EnergyOrbInterface;

import lorbeDex.util.TextureManager;

/**
 * An energy orb built from a mod's images: six layers shown while there is energy, five dimmed
 * ones without, each turning at its own speed, and a glow over them.
 */
public class CustomizableEnergyOrbCustom implements EnergyOrbInterface
{
    /**
     * One speed per turning layer, in degrees a second. The sixth layer is drawn still and has no
     * entry here.
     */
    private static final float[] DEFAULT_SPEEDS = {-20.0F, 20.0F, -40.0F, 40.0F, 360.0F};
    private static final float SIZE = 128.0F;

    private final Texture[] layers;
    private final Texture vfx;
    private final float[] speeds;
    /**
     * Only layers 1 to 5 turn, so five angles.
     */
    private final float[] angles = new float[5];

    /**
     * textures: layer1 to layer6, then layer1d to layer5d; null speeds take the usual ones.
     */
    public CustomizableEnergyOrbCustom(String[] textures, String vfxPath, float[] layerSpeeds)
    {
        // textures needs at least 11 entries, since the dimmed layers are read at indices 6 to 10.
        layers = new Texture[textures.length];
        for (int i = 0; i < textures.length; i++)
        {
            layers[i] = TextureManager.getTexture(textures[i]);
        }
        vfx = TextureManager.getTexture(vfxPath);
        // layerSpeeds needs at least five values. The array is kept as given, not copied.
        speeds = layerSpeeds != null ? layerSpeeds : DEFAULT_SPEEDS;
    }

    @Override
    public void updateOrb(int energyCount)
    {
        // With no energy the layers turn at a quarter speed, e.g. 40 degrees a second becomes 10.
        float dt = Gdx.graphics.getDeltaTime() * (energyCount == 0 ? 0.25F : 1.0F);
        for (int i = 0; i < angles.length; i++)
        {
            angles[i] += speeds[i] * dt;
        }
    }

    @Override
    public void renderOrb(SpriteBatch sb, boolean enabled, float current_x, float current_y)
    {
        sb.setColor(Color.WHITE);
        for (int i = 0; i < 5; i++)
        {
            // Enabled draws layer1 to layer5 (indices 0 to 4); disabled draws layer1d to layer5d
            // (indices 6 to 10).
            Texture t = layers[enabled ? i : i + 6];
            // The origin is half the size, so each layer turns about the orb's centre.
            sb.draw(t, current_x - SIZE / 2.0F, current_y - SIZE / 2.0F, SIZE / 2.0F, SIZE / 2.0F, SIZE, SIZE, 1.0F, 1.0F, angles[i], 0, 0, t.getWidth(), t.getHeight(), false, false);
        }
        if (enabled)
        {
            sb.draw(layers[5], current_x - SIZE / 2.0F, current_y - SIZE / 2.0F, SIZE, SIZE);
            // The glow is drawn at half alpha. The colour is reset afterwards so later draws
            // aren't faded.
            sb.setColor(1.0F, 1.0F, 1.0F, 0.5F);
            sb.draw(vfx, current_x - SIZE / 2.0F, current_y - SIZE / 2.0F, SIZE, SIZE);
            sb.setColor(Color.WHITE);
        }
    }
}
