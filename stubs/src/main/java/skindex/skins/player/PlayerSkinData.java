// Stand-in for the skin mod's player skin data.
package skindex.skins.player;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayerSkinData {
    public String id;
    public String name;
    public String tracker;
    public String unlockMethod;
    public String playerClass;
    public String resourceDirectoryUrl;
    public String shoulderIMG;
    public String shoulder2IMG;
    public String corpseIMG;
    /** Ids of the card skins the skin brings. */
    public ArrayList<String> cardSkins = new ArrayList<>();
    /** Orb id to the id of the orb skin drawn for it. */
    public HashMap<String, String> orbSkins = new HashMap<>();
}
