// Stand-in for a part of the Downfall mod: its character's colour.
package collector;

import com.badlogic.gdx.graphics.Color;

public class CollectorMod {
    public static Color characterColor = new Color(0.35F, 0.15F, 0.55F, 1.0F);
}
