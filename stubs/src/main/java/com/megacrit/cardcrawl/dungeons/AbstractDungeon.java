// Stand-in for the game's run state.
package com.megacrit.cardcrawl.dungeons;

import com.megacrit.cardcrawl.actions.GameActionManager;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.monsters.MonsterGroup;
import com.megacrit.cardcrawl.rooms.AbstractRoom;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

import java.util.ArrayList;

public class AbstractDungeon {
    public static AbstractPlayer player;
    public static int floorNum = 0;
    public static AbstractRoom currRoom;
    public static GameActionManager actionManager = new GameActionManager();
    /** Effects drawn over everything; the game updates and draws them in the menu and in a run. */
    public static ArrayList<AbstractGameEffect> topLevelEffects = new ArrayList<>();

    /** The room of the run the player is in; null outside a run. */
    public static AbstractRoom getCurrRoom() {
        return currRoom;
    }

    public static MonsterGroup getMonsters() {
        return currRoom == null ? null : currRoom.monsters;
    }
}
