package lorbeDex.network.objects.other;

import com.badlogic.gdx.graphics.Color;

import lorbeDex.network.objects.NetworkClassObject;

/**
 * A colour as it travels between players and into saves.
 */
public class NetworkColor extends NetworkClassObject
{
    static final long serialVersionUID = 1L;

    public float r;
    public float g;
    public float b;
    public float a;

    public NetworkColor(Color c)
    {
        // Only the four channels travel. className and fieldValues stay null, since ToStandard
        // needs neither.
        r = c.r;
        g = c.g;
        b = c.b;
        a = c.a;
    }

    public Color ToStandard()
    {
        return new Color(r, g, b, a);
    }

    /**
     * Hue in degrees (0 to 360), saturation and value from 0 to 1.
     */
    public float[] toHSV()
    {
        return ToStandard().toHsv(new float[3]);
    }

    public static NetworkColor fromHSV(float hue, float saturation, float value)
    {
        // A new Color starts with alpha 0. The add makes the result opaque.
        return new NetworkColor(new Color().fromHsv(hue, saturation, value).add(0, 0, 0, 1));
    }
}
