// Stand-in for the game's HP loss: the target loses the amount.
package com.megacrit.cardcrawl.actions.common;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.AbstractCreature;

/**
 * Unlike the game's action, this finishes in a single update, and no power or relic changes the
 * loss.
 */
public class LoseHPAction extends AbstractGameAction {
    public AbstractCreature target;
    public AbstractCreature source;
    public int amount;

    public LoseHPAction(AbstractCreature target, AbstractCreature source, int amount) {
        this.target = target;
        this.source = source;
        this.amount = amount;
    }

    @Override
    public void update() {
        // currentHealth is set directly and floored at 0, while the game's version goes through
        // damage() with the HP_LOSS type.
        target.currentHealth = Math.max(0, target.currentHealth - amount);
        isDone = true;
    }
}
