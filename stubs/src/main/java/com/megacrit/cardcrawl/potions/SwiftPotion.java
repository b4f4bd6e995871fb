// Stand-in for one of the game's potions.
package com.megacrit.cardcrawl.potions;

import com.badlogic.gdx.graphics.Color;

public class SwiftPotion extends AbstractPotion {
    public SwiftPotion() {
        super("Swift Potion", "Swift Potion", "Draw 3 cards.", Color.LIME.cpy(), null, null);
    }

    @Override
    public AbstractPotion makeCopy() {
        return new SwiftPotion();
    }
}
