// Stand-in for the game's monster spawn: the monster joins the room's fight.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

public class SpawnMonsterAction extends AbstractGameAction {
    private final AbstractMonster m;

    /**
     * isMinion is ignored here; the game gives such a monster the minion power.
     */
    public SpawnMonsterAction(AbstractMonster m, boolean isMinion) {
        this.m = m;
    }

    @Override
    public void update() {
        AbstractDungeon.getMonsters().monsters.add(m);
        isDone = true;
    }
}
