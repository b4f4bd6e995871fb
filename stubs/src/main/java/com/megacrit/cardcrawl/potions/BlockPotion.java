// Stand-in for one of the game's potions.
package com.megacrit.cardcrawl.potions;

import com.badlogic.gdx.graphics.Color;

public class BlockPotion extends AbstractPotion {
    public BlockPotion() {
        super("Block Potion", "Block Potion", "Gain 12 Block.", Color.SKY.cpy(), null, null);
    }

    @Override
    public AbstractPotion makeCopy() {
        return new BlockPotion();
    }
}
