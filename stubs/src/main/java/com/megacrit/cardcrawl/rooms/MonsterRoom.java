// Stand-in for the game's combat: a few monsters that stand and wait.
package com.megacrit.cardcrawl.rooms;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.monsters.BasicMonster;

public class MonsterRoom extends AbstractRoom {
    @Override
    public void onPlayerEntry() {
        phase = RoomPhase.COMBAT;
        monsters.monsters.add(new BasicMonster("Louse", "Louse", 12, AbstractMonster.EnemyType.NORMAL));
        monsters.monsters.add(new BasicMonster("Slaver", "Slaver", 46, AbstractMonster.EnemyType.ELITE));
        for (int i = 0; i < monsters.monsters.size(); i++) {
            monsters.monsters.get(i).drawX = 1250.0F + 300.0F * i;
            monsters.monsters.get(i).drawY = 300.0F;
        }
    }

    @Override
    public void update() {
        for (AbstractMonster m : monsters.monsters) {
            m.update();
        }
    }

    @Override
    public void render(SpriteBatch sb) {
        for (AbstractMonster m : monsters.monsters) {
            m.render(sb);
        }
    }
}
