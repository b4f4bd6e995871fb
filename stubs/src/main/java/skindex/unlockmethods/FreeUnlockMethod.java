// Stand-in for the skin mod's free unlock method: always usable.
package skindex.unlockmethods;

import skindex.skins.player.PlayerSkin;

public class FreeUnlockMethod extends UnlockMethod {
    public static String methodId = "FREE";

    public FreeUnlockMethod() {
        super(methodId);
    }

    @Override
    public boolean canUse(PlayerSkin skin) {
        return true;
    }
}
