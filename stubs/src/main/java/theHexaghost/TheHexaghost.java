// Stand-in for a character of the Downfall mod.
package theHexaghost;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class TheHexaghost extends AbstractPlayer {
    public static class Enums {
        @SpireEnum
        public static AbstractPlayer.PlayerClass THE_SPIRIT;
    }

    public TheHexaghost(String name, AbstractPlayer.PlayerClass setClass) {
        super(name, setClass);
    }
}
