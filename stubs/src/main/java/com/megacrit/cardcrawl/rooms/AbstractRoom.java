// Stand-in for the game's room: its phase, its event, its monsters.
package com.megacrit.cardcrawl.rooms;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.events.AbstractEvent;
import com.megacrit.cardcrawl.monsters.MonsterGroup;
import com.megacrit.cardcrawl.relics.AbstractRelic;

public abstract class AbstractRoom {
    public enum RoomPhase {
        COMBAT, EVENT, COMPLETE
    }

    public RoomPhase phase = RoomPhase.COMPLETE;
    public AbstractEvent event;
    public MonsterGroup monsters = new MonsterGroup();

    /**
     * This stub ignores x and y; the game spawns the relic there.
     */
    public void spawnRelicAndObtain(float x, float y, AbstractRelic relic) {
        AbstractDungeon.player.relics.add(relic);
    }

    public void onPlayerEntry() {
    }

    public void update() {
    }

    public void render(SpriteBatch sb) {
    }
}
