// Stand-in for the Downfall mod's Neow boss: on its turn it calls a minion into the fight.
package downfall.monsters;

import com.megacrit.cardcrawl.actions.common.SpawnMonsterAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.monsters.BasicMonster;

public class NeowBoss extends AbstractMonster {
    public NeowBoss() {
        super("Neow", "NeowBoss", 500, EnemyType.BOSS);
    }

    @Override
    public void takeTurn() {
        AbstractDungeon.actionManager.addToBottom(new SpawnMonsterAction(new BasicMonster("Neow's Minion", "NeowMinion", 30, EnemyType.NORMAL), true));
    }
}
