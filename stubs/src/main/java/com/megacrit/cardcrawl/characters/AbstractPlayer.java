// Stand-in for the game's player.
package com.megacrit.cardcrawl.characters;

import com.megacrit.cardcrawl.blights.AbstractBlight;
import com.megacrit.cardcrawl.core.AbstractCreature;

import java.util.ArrayList;

public class AbstractPlayer extends AbstractCreature {
    public PlayerClass chosenClass;
    public ArrayList<AbstractBlight> blights = new ArrayList<>();

    public enum PlayerClass {
        IRONCLAD, THE_SILENT, DEFECT, WATCHER
    }

    public AbstractPlayer(String name, PlayerClass setClass) {
        this.name = name;
        this.chosenClass = setClass;
    }
}
