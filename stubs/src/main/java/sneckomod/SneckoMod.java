// Stand-in for a part of the Downfall mod: its character's colour.
package sneckomod;

import com.badlogic.gdx.graphics.Color;

public class SneckoMod {
    public static Color placeholderColor = new Color(0.2F, 0.5F, 0.9F, 1.0F);
}
