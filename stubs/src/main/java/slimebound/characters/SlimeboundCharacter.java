// Stand-in for a character of the Downfall mod.
package slimebound.characters;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class SlimeboundCharacter extends AbstractPlayer {
    public SlimeboundCharacter(String name, AbstractPlayer.PlayerClass setClass) {
        super(name, setClass);
    }
}
