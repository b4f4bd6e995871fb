// Stand-in for one of the game's relics.
package com.megacrit.cardcrawl.relics;

public class StarterRelic extends AbstractRelic {
    public StarterRelic() {
        super("Starter Relic", "Starter Relic", "Every character starts with one.");
    }

    @Override
    public AbstractRelic makeCopy() {
        return new StarterRelic();
    }
}
