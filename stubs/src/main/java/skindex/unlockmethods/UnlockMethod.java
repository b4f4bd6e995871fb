// Stand-in for the skin mod's unlock method: a skin under it is usable once it or one of its bundles is unlocked in its tracker.
package skindex.unlockmethods;

import skindex.bundles.Bundle;
import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSkin;
import skindex.trackers.SkinTracker;

public class UnlockMethod {
    public String id;

    public UnlockMethod(String id) {
        this.id = id;
    }

    public boolean canUse(PlayerSkin skin) {
        SkinTracker tracker = SkindexRegistry.getTracker(skin.tracker);
        if (tracker == null) {
            return false;
        }
        for (Bundle b : skin.bundles) {
            if (b != null && tracker.hasBundle(b.id)) {
                return true;
            }
        }
        return tracker.hasSkin(skin);
    }
}
