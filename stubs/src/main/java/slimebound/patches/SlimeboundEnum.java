// Stand-in for a player class of the Downfall mod.
package slimebound.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class SlimeboundEnum {
    @SpireEnum
    public static AbstractPlayer.PlayerClass SLIMEBOUND;
}
