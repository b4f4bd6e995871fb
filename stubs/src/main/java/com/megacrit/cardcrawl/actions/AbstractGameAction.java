// Stand-in for the game's action: updated until isDone.
package com.megacrit.cardcrawl.actions;

public abstract class AbstractGameAction {
    public boolean isDone = false;

    public abstract void update();
}
