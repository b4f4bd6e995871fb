// Stand-in for the Duelist mod's character.
package duelistmod.characters;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

public class TheDuelist extends AbstractPlayer {
    public TheDuelist(String name, AbstractPlayer.PlayerClass setClass) {
        super(name, setClass);
    }
}
