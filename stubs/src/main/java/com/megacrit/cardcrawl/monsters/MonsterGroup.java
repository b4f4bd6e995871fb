// Stand-in for the game's group of monsters in a room.
package com.megacrit.cardcrawl.monsters;

import java.util.ArrayList;

public class MonsterGroup {
    public ArrayList<AbstractMonster> monsters = new ArrayList<>();
}
