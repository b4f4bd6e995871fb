// Stand-in for the skin mod's Collector skin data: the colours of its fire, or none.
package skindex.modcompat.downfall.skins.player.collector;

import java.util.ArrayList;

import skindex.skins.player.PlayerAtlasSkinData;

public class CollectorAtlasSkinData extends PlayerAtlasSkinData {
    public ArrayList<String> fireColors = new ArrayList<>();
    public boolean noFire = false;
}
