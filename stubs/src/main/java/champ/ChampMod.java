// Stand-in for a part of the Downfall mod: its character's colour.
package champ;

import com.badlogic.gdx.graphics.Color;

public class ChampMod {
    public static Color placeholderColor = new Color(0.8F, 0.45F, 0.15F, 1.0F);
}
