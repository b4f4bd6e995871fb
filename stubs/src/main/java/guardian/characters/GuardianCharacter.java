// Stand-in for a character of the Downfall mod.
package guardian.characters;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class GuardianCharacter extends AbstractPlayer {
    public GuardianCharacter(String name, AbstractPlayer.PlayerClass setClass) {
        super(name, setClass);
    }
}
