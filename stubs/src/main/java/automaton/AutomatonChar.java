// Stand-in for a character of the Downfall mod: its player class.
package automaton;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class AutomatonChar {
    public static class Enums {
        @SpireEnum
        public static AbstractPlayer.PlayerClass THE_AUTOMATON;
    }
}
