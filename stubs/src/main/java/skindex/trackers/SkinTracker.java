// Stand-in for the skin mod's tracker: what a mod records as owned for the skins it registers.
package skindex.trackers;

import skindex.skins.player.PlayerSkin;

public abstract class SkinTracker {
    public String id;

    public SkinTracker(String id) {
        this.id = id;
    }

    public abstract boolean hasSkin(PlayerSkin skin);

    public abstract void unlockSkin(PlayerSkin skin);

    public abstract boolean hasBundle(String bundleId);
}
