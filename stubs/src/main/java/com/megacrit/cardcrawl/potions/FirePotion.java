// Stand-in for one of the game's potions.
package com.megacrit.cardcrawl.potions;

import com.badlogic.gdx.graphics.Color;

public class FirePotion extends AbstractPotion {
    public FirePotion() {
        super("Fire Potion", "Fire Potion", "Deal 20 damage.", Color.ORANGE.cpy(), null, null);
    }

    @Override
    public AbstractPotion makeCopy() {
        return new FirePotion();
    }
}
