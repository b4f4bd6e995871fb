// Stand-in for the Duelist mod's colours.
package duelistmod.variables;

import com.badlogic.gdx.graphics.Color;

public class Colors {
    public static Color CARD_GRAY = new Color(0.45F, 0.45F, 0.5F, 1.0F);
}
