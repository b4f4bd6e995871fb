// Stand-in for the game's room: its phase, its event, its monsters.
package com.megacrit.cardcrawl.rooms;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.events.AbstractEvent;
import com.megacrit.cardcrawl.monsters.MonsterGroup;

public abstract class AbstractRoom {
    public enum RoomPhase {
        COMBAT, EVENT, COMPLETE
    }

    public RoomPhase phase = RoomPhase.COMPLETE;
    public AbstractEvent event;
    public MonsterGroup monsters = new MonsterGroup();

    public void onPlayerEntry() {
    }

    public void update() {
    }

    public void render(SpriteBatch sb) {
    }
}
