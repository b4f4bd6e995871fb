// Stand-in for a player class of the Downfall mod.
package gremlin.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class GremlinEnum {
    @SpireEnum
    public static AbstractPlayer.PlayerClass GREMLIN;
}
