// Stand-in for a character of the Downfall mod.
package collector;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class CollectorChar extends AbstractPlayer {
    public static class Enums {
        @SpireEnum
        public static AbstractPlayer.PlayerClass THE_COLLECTOR;
    }

    public CollectorChar(String name, AbstractPlayer.PlayerClass setClass) {
        super(name, setClass);
    }
}
