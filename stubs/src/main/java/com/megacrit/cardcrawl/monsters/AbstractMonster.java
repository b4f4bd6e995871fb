// Stand-in for the game's monster: a creature of some enemy type that plans a move and takes its turn.
package com.megacrit.cardcrawl.monsters;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.helpers.FontHelper;
import com.megacrit.cardcrawl.helpers.ImageMaster;

public abstract class AbstractMonster extends AbstractCreature {
    public enum EnemyType {
        NORMAL, ELITE, BOSS
    }

    public String id;
    public EnemyType type;
    public byte nextMove = 0;
    private Texture img;

    /**
     * The game's monster constructor also takes hitbox sizes, offsets and an image path.
     */
    public AbstractMonster(String name, String id, int maxHealth, EnemyType type) {
        this.name = name;
        this.id = id;
        this.maxHealth = this.currentHealth = maxHealth;
        this.type = type;
    }

    public void update() {
        hb.move(drawX, drawY + hb.height / 2.0F);
        hb.update();
    }

    public void render(SpriteBatch sb) {
        if (img == null) {
            img = ImageMaster.loadImage("images/monsters/" + id + ".png");
        }
        sb.setColor(Color.FIREBRICK);
        sb.draw(img, drawX - hb.width / 2.0F, drawY, hb.width, hb.height);
        sb.setColor(Color.WHITE);
        FontHelper.renderFontLeftDownAligned(sb, FontHelper.healthInfoFont, name + " " + currentHealth + "/" + maxHealth, drawX - hb.width / 2.0F, drawY - 20.0F, Color.WHITE);
    }

    /**
     * The game's monster must also implement getMove.
     */
    public abstract void takeTurn();
}
