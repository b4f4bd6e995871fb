// Stand-in for one of the game's relics.
package com.megacrit.cardcrawl.relics;

public class CopperCoin extends AbstractRelic {
    public CopperCoin() {
        super("Copper Coin", "Copper Coin", "Worth keeping.");
    }

    @Override
    public AbstractRelic makeCopy() {
        return new CopperCoin();
    }
}
