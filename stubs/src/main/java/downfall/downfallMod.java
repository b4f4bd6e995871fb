// Stand-in for the Downfall mod's main class: at the start of a run it sets the fleeing merchant's HP, and whether the run takes Downfall's own map.
package downfall;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import downfall.monsters.FleeingMerchant;

public class downfallMod {
    public static downfallMod instance = new downfallMod();
    public static boolean downfallMap = false;

    public void receiveStartGame() {
        FleeingMerchant.CURRENT_HP = FleeingMerchant.START_HP;
    }

    @SpirePatch2(clz = AbstractDungeon.class, method = "startRun")
    public static class StartGamePatch {
        public static void Postfix() {
            instance.receiveStartGame();
        }
    }
}
