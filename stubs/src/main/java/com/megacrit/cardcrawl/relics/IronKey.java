// Stand-in for one of the game's relics.
package com.megacrit.cardcrawl.relics;

public class IronKey extends AbstractRelic {
    public IronKey() {
        super("Iron Key", "Iron Key", "Opens nothing yet.");
    }

    @Override
    public AbstractRelic makeCopy() {
        return new IronKey();
    }
}
