// Stand-in for a player class of the Downfall mod.
package guardian.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class GuardianEnum {
    @SpireEnum
    public static AbstractPlayer.PlayerClass GUARDIAN;
}
