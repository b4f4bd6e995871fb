// Stand-in for a part of the Downfall mod: its character's colour.
package guardian;

import com.badlogic.gdx.graphics.Color;

public class GuardianMod {
    public static Color mainGuardianColor = new Color(0.55F, 0.6F, 0.65F, 1.0F);
}
