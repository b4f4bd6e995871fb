// Stand-in for the game's action queue: runs the queued actions in order, one per frame, and counts the turns of a combat.
package com.megacrit.cardcrawl.actions;

import java.util.ArrayList;

public class GameActionManager {
    public ArrayList<AbstractGameAction> actions = new ArrayList<>();
    public int turn = 0;

    public void addToBottom(AbstractGameAction action) {
        actions.add(action);
    }

    public void update() {
        if (!actions.isEmpty()) {
            actions.get(0).update();
            if (actions.get(0).isDone) {
                actions.remove(0);
            }
        }
    }
}
