// Stand-in for the skin mod's card skin: the attack, skill and power backgrounds of a card colour.
package skindex.skins.cards;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.helpers.ImageMaster;

public class CardSkin {
    public String id;
    public String name;
    public String unlockMethod;
    public String cardColor;
    public Texture attackBg;
    public Texture skillBg;
    public Texture powerBg;

    public CardSkin(CardSkinData data) {
        id = data.id;
        name = data.name;
        unlockMethod = data.unlockMethod;
        cardColor = data.cardColor;
        attackBg = ImageMaster.loadImage(data.attackBg);
        skillBg = ImageMaster.loadImage(data.skillBg);
        powerBg = ImageMaster.loadImage(data.powerBg);
    }
}
