// Stand-in for the game's run state.
package com.megacrit.cardcrawl.dungeons;

import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

import java.util.ArrayList;

public class AbstractDungeon {
    public static AbstractPlayer player;
    /** Effects drawn over everything; the game updates and draws them in the menu and in a run. */
    public static ArrayList<AbstractGameEffect> topLevelEffects = new ArrayList<>();
}
