// Stand-in for the game's player: the character a player plays, its deck, relics, potions, gold and blights, drawn as its image.
package com.megacrit.cardcrawl.characters;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.blights.AbstractBlight;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.helpers.ImageMaster;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import java.util.ArrayList;

public class AbstractPlayer extends AbstractCreature {
    public PlayerClass chosenClass;
    public CardGroup masterDeck = new CardGroup(CardGroup.CardGroupType.MASTER_DECK);
    public ArrayList<AbstractRelic> relics = new ArrayList<>();
    public ArrayList<AbstractPotion> potions = new ArrayList<>();
    public int potionSlots = 3;
    public int gold = 99;
    public ArrayList<AbstractBlight> blights = new ArrayList<>();
    public Texture img;

    public enum PlayerClass {
        IRONCLAD, THE_SILENT, DEFECT, WATCHER
    }

    public AbstractPlayer(String name, PlayerClass setClass) {
        this.name = name;
        this.chosenClass = setClass;
        this.maxHealth = this.currentHealth = 80;
        this.img = ImageMaster.loadImage("images/characters/" + setClass.name().toLowerCase() + "/idle.png");
    }

    public boolean hasRelic(String relicId) {
        return relics.stream().anyMatch(r -> r.relicId.equals(relicId));
    }

    /**
     * Every match is removed and onUnequip is never called; the game removes one relic and calls
     * its onUnequip.
     */
    public boolean loseRelic(String relicId) {
        return relics.removeIf(r -> r.relicId.equals(relicId));
    }

    public boolean hasAnyPotions() {
        return !potions.isEmpty();
    }

    /**
     * Here the list holds only filled slots, while the game keeps PotionSlot placeholders in the
     * empty ones.
     */
    public boolean obtainPotion(AbstractPotion potion) {
        if (potions.size() >= potionSlots) {
            return false;
        }
        potions.add(potion);
        return true;
    }

    public void update() {
        hb.move(drawX, drawY + hb.height / 2.0F);
        hb.update();
    }

    public void render(SpriteBatch sb) {
        sb.setColor(tint.color);
        sb.draw(img, drawX - hb.width / 2.0F + animX, drawY + animY, hb.width, hb.height);
        sb.setColor(Color.WHITE);
    }
}
