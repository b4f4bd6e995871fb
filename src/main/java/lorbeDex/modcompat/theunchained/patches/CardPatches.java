/*
 * During a connected session, replaces ThreadOfAriadne's use with a queued FakeDoubleTurnAction;
 * single-player behaviour is left unchanged.
 */
package lorbeDex.modcompat.theunchained.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import lorbeDex.LorbeDexMod;
import lorbeDex.actions.FakeDoubleTurnAction;

import theUnchainedMod.cards.ThreadOfAriadne;

public class CardPatches {
    @SpirePatch2(clz = ThreadOfAriadne.class, method = "use", requiredModId = "TheUnchainedMod", optional = true)
    public static class ThreadOfAriadnePatch
    {
        public static SpireReturn Prefix()
        {
            // Return(null) skips the original use body entirely, so only the queued action takes
            // effect; when not connected, Continue lets the original run.
            if (LorbeDexMod.isConnected) {
                AbstractDungeon.actionManager.addToBottom(new FakeDoubleTurnAction());
                return SpireReturn.Return(null);
            }
            else
                return SpireReturn.Continue();
        }
    }
}
