// Stand-in for the game's combat: a few monsters that stand and wait, and the player's hand, the first cards of the deck.
package com.megacrit.cardcrawl.rooms;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.monsters.BasicMonster;

import java.util.List;

public class MonsterRoom extends AbstractRoom {
    @Override
    public void onPlayerEntry() {
        phase = RoomPhase.COMBAT;
        // These monsters are fixed here; the game takes them from the dungeon's monster list.
        monsters.monsters.add(new BasicMonster("Louse", "Louse", 12, AbstractMonster.EnemyType.NORMAL));
        monsters.monsters.add(new BasicMonster("Slaver", "Slaver", 46, AbstractMonster.EnemyType.ELITE));
        for (int i = 0; i < monsters.monsters.size(); i++) {
            monsters.monsters.get(i).drawX = 1250.0F + 300.0F * i;
            monsters.monsters.get(i).drawY = 300.0F;
        }
    }

    /** The cards in hand: the first five of the deck. */
    private List<AbstractCard> hand() {
        // The game's hand is its own pile, drawn from the draw pile, not the first cards of the
        // deck.
        List<AbstractCard> deck = AbstractDungeon.player.masterDeck.group;
        return deck.subList(0, Math.min(5, deck.size()));
    }

    @Override
    public void update() {
        for (AbstractMonster m : monsters.monsters) {
            m.update();
        }
        List<AbstractCard> hand = hand();
        for (int i = 0; i < hand.size(); i++) {
            hand.get(i).drawScale = 0.7F;
            hand.get(i).current_x = 560.0F + 200.0F * i;
            hand.get(i).current_y = 130.0F;
            hand.get(i).update();
        }
    }

    @Override
    public void render(SpriteBatch sb) {
        for (AbstractMonster m : monsters.monsters) {
            m.render(sb);
        }
        for (AbstractCard c : hand()) {
            c.render(sb);
        }
    }
}
