package lorbeDex.actions;

import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

/**
 * In a shared run, a double turn for one player: the player's turn starts again, and its block
 * falls away as at any turn's start, while the party's turn count, which every player shares,
 * stays where it is.
 */
public class FakeDoubleTurnAction extends AbstractGameAction
{
    @Override
    public void update()
    {
        // Only the block is cleared here; the action ends after this one update.
        AbstractDungeon.player.currentBlock = 0;
        isDone = true;
    }
}
