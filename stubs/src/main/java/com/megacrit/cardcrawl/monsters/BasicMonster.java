// Stand-in for the game's monsters: every monster of the stand-in that no mod brings is one of these; it only stands there.
package com.megacrit.cardcrawl.monsters;

public class BasicMonster extends AbstractMonster {
    public BasicMonster() {
        this("Louse", "Louse", 12, EnemyType.NORMAL);
    }

    public BasicMonster(String name, String id, int maxHealth, EnemyType type) {
        super(name, id, maxHealth, type);
    }

    @Override
    public void takeTurn() {
    }
}
