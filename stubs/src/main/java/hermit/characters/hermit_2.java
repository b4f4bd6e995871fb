// Stand-in for a character of the Downfall mod: its player class.
package hermit.characters;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class hermit_2 {
    public static class Enums {
        @SpireEnum
        public static AbstractPlayer.PlayerClass HERMIT;
    }
}
