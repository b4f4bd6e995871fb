// Stand-in for the Champ of the Downfall mod: a character drawn with its stance.
package champ;

import champ.stances.AbstractChampStance;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class ChampChar extends AbstractPlayer {
    public static class Enums {
        @SpireEnum
        public static AbstractPlayer.PlayerClass THE_CHAMP;
    }

    public AbstractChampStance stance = new AbstractChampStance();

    public ChampChar(String name, AbstractPlayer.PlayerClass setClass) {
        super(name, setClass);
    }

    @Override
    public void render(SpriteBatch sb) {
        super.render(sb);
        stance.x = drawX - 60.0F;
        stance.y = drawY + hb.height + 40.0F;
        stance.renderTechniqueTriggerUI(sb);
    }
}
