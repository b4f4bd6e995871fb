// Stand-in for a part of the Downfall mod: its character's colour.
package theHexaghost;

import com.badlogic.gdx.graphics.Color;

public class HexaMod {
    public static Color placeholderColor = new Color(0.4F, 0.9F, 0.5F, 1.0F);
}
