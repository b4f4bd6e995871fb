// Stand-in for the library's per-mod action manager: effects join the game's top-level effects, actions run one at a time each frame, in and out of runs.
package dLib.util;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.actions.AbstractGameAction;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

import java.util.ArrayList;
import java.util.HashMap;

public class PersistentActionManager {
    private static final HashMap<String, PersistentActionManager> managers = new HashMap<>();

    private final ArrayList<AbstractGameAction> actions = new ArrayList<>();

    public static PersistentActionManager get(String id) {
        return managers.computeIfAbsent(id, k -> new PersistentActionManager());
    }

    public void add(AbstractGameEffect effect) {
        AbstractDungeon.topLevelEffects.add(effect);
    }

    public void addToBottom(AbstractGameAction action) {
        actions.add(action);
    }

    private void update() {
        if (!actions.isEmpty()) {
            actions.get(0).update();
            if (actions.get(0).isDone) {
                actions.remove(0);
            }
        }
    }

    @SpirePatch2(clz = CardCrawlGame.class, method = "update")
    public static class UpdatePatch {
        public static void Postfix() {
            for (PersistentActionManager m : managers.values()) {
                m.update();
            }
        }
    }
}
