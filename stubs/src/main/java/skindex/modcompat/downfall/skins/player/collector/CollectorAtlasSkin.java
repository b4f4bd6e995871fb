// Stand-in for the skin mod's Collector skin: an atlas skin with its fire.
package skindex.modcompat.downfall.skins.player.collector;

import java.util.ArrayList;

import skindex.skins.player.PlayerAtlasSkin;

public class CollectorAtlasSkin extends PlayerAtlasSkin {
    public ArrayList<String> fireColors;
    public boolean noFire;

    public CollectorAtlasSkin(CollectorAtlasSkinData data) {
        super(data);
        fireColors = data.fireColors;
        noFire = data.noFire;
    }
}
