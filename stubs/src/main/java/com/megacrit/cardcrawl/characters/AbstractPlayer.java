// Stand-in for the game's player: the character a player plays, drawn as its image.
package com.megacrit.cardcrawl.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.blights.AbstractBlight;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.helpers.ImageMaster;

import java.util.ArrayList;

public class AbstractPlayer extends AbstractCreature {
    public PlayerClass chosenClass;
    public ArrayList<AbstractBlight> blights = new ArrayList<>();

    public enum PlayerClass {
        IRONCLAD, THE_SILENT, DEFECT, WATCHER
    }

    public Texture img;

    public AbstractPlayer(String name, PlayerClass setClass) {
        this.name = name;
        this.chosenClass = setClass;
        this.img = ImageMaster.loadImage("images/characters/" + setClass.name().toLowerCase() + "/idle.png");
    }

    public void update() {
        hb.update();
    }

    public void render(SpriteBatch sb) {
        sb.draw(img, drawX - hb.width / 2.0F + animX, drawY + animY, hb.width, hb.height);
    }
}
