// Stand-in for the skin mod's orb skin data: the image of one orb type, drawn instead of or over it.
package skindex.skins.orb;

public class OrbSkinData {
    public String id;
    public String orbImageUrl;
    public String orbId;
    public boolean overlay = false;
}
