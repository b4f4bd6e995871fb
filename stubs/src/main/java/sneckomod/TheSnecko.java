// Stand-in for a character of the Downfall mod.
package sneckomod;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class TheSnecko extends AbstractPlayer {
    public static class Enums {
        @SpireEnum
        public static AbstractPlayer.PlayerClass THE_SNECKO;
    }

    public TheSnecko(String name, AbstractPlayer.PlayerClass setClass) {
        super(name, setClass);
    }
}
