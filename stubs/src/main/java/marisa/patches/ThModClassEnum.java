// Stand-in for the Marisa mod's player class.
package marisa.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class ThModClassEnum {
    @SpireEnum
    public static AbstractPlayer.PlayerClass MARISA;
}
