// Stand-in for the Hexaghost's body of the Downfall mod: the plasma rings and shadow it is drawn with.
package theHexaghost.vfx;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.helpers.ImageMaster;

public class MyBody {
    public Texture plasma1;
    public Texture plasma2;
    public Texture plasma3;
    public Texture shadow;

    public MyBody() {
        changeImages("hexamodResources/images/char/mainChar/plasma1.png", "hexamodResources/images/char/mainChar/plasma2.png", "hexamodResources/images/char/mainChar/plasma3.png", "hexamodResources/images/char/mainChar/shadow.png");
    }

    public void changeImages(String plasma1Url, String plasma2Url, String plasma3Url, String shadowUrl) {
        plasma1 = ImageMaster.loadImage(plasma1Url);
        plasma2 = ImageMaster.loadImage(plasma2Url);
        plasma3 = ImageMaster.loadImage(plasma3Url);
        shadow = ImageMaster.loadImage(shadowUrl);
    }
}
