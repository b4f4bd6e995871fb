// Stand-in for the game's save: where the run is and what the player holds, written as JSON.
package com.megacrit.cardcrawl.saveAndContinue;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import java.util.ArrayList;

public class SaveFile {
    public enum SaveType {
        /**
         * This enum has fewer constants than the game's SaveType.
         */
        ENTER_ROOM, POST_COMBAT
    }

    public static class CardSave {
        public String id;
        public String name;
        public String description;
        public int cost;
        public AbstractCard.CardType type;
        public AbstractCard.CardColor color;
        public boolean upgraded;
    }

    public AbstractPlayer.PlayerClass playerClass;
    public int floor;
    public int gold;
    public int currentHealth;
    public int maxHealth;
    public ArrayList<CardSave> cards = new ArrayList<>();
    public ArrayList<String> relics = new ArrayList<>();
    public ArrayList<String> potions = new ArrayList<>();

    /**
     * This stub ignores type; the game's save also records the seed and the current room.
     */
    public SaveFile(SaveType type) {
        AbstractPlayer p = AbstractDungeon.player;
        playerClass = p.chosenClass;
        floor = AbstractDungeon.floorNum;
        gold = p.gold;
        currentHealth = p.currentHealth;
        maxHealth = p.maxHealth;
        for (AbstractCard c : p.masterDeck.group) {
            CardSave s = new CardSave();
            s.id = c.cardID;
            s.name = c.name;
            s.description = c.rawDescription;
            s.cost = c.cost;
            s.type = c.type;
            s.color = c.color;
            s.upgraded = c.upgraded;
            cards.add(s);
        }
        for (AbstractRelic r : p.relics) {
            // Class names are saved here, where the game saves relic and potion ids.
            relics.add(r.getClass().getName());
        }
        for (AbstractPotion o : p.potions) {
            potions.add(o.getClass().getName());
        }
    }
}
