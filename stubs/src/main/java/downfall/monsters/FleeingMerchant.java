// Stand-in for the Downfall mod's fleeing merchant: a monster met again and again, keeping its HP between meetings, which escapes when its move is ESCAPE.
package downfall.monsters;

import com.megacrit.cardcrawl.monsters.AbstractMonster;

public class FleeingMerchant extends AbstractMonster {
    public static final int START_HP = 400;
    public static int CURRENT_HP = START_HP;
    private static final byte ESCAPE = 99;
    public boolean escaped = false;

    public FleeingMerchant() {
        super("Merchant", "FleeingMerchant", CURRENT_HP, EnemyType.NORMAL);
    }

    @Override
    public void takeTurn() {
        if (nextMove == ESCAPE) {
            escaped = true;
        }
    }
}
