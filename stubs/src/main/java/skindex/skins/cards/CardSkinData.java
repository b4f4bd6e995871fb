// Stand-in for the skin mod's card skin data: card backgrounds for one card colour.
package skindex.skins.cards;

public class CardSkinData {
    public String id;
    public String name;
    public String unlockMethod;
    public String attackBg;
    public String skillBg;
    public String powerBg;
    public String cardColor;
}
