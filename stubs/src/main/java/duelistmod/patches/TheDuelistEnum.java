// Stand-in for the Duelist mod's player class.
package duelistmod.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class TheDuelistEnum {
    @SpireEnum
    public static AbstractPlayer.PlayerClass THE_DUELIST;
}
