// Stand-in for the Champ's stance of the Downfall mod: it draws the trigger of its technique.
package champ.stances;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.helpers.FontHelper;

public class AbstractChampStance {
    public float x;
    public float y;

    public void renderTechniqueTriggerUI(SpriteBatch sb) {
        FontHelper.renderFontLeftDownAligned(sb, FontHelper.powerAmountFont, "TECHNIQUE", x, y, Color.ORANGE);
    }
}
