// Stand-in for the game's top bar: health, gold, potions, relics and blights.
package com.megacrit.cardcrawl.ui.panels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.blights.AbstractBlight;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.FontHelper;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.relics.AbstractRelic;

public class TopPanel {
    public void destroyPotion(int slot) {
        // Removing the entry shifts later potions down a slot; the game puts an empty PotionSlot
        // in its place so slots keep their index.
        AbstractDungeon.player.potions.remove(slot);
    }

    public void update() {
        AbstractPlayer p = AbstractDungeon.player;
        for (int i = 0; i < p.relics.size(); i++) {
            AbstractRelic r = p.relics.get(i);
            r.currentX = 60.0F + 70.0F * i;
            r.currentY = 960.0F;
            r.update();
        }
        for (int i = 0; i < p.blights.size(); i++) {
            AbstractBlight b = p.blights.get(i);
            b.currentX = 60.0F + 70.0F * i;
            b.currentY = 890.0F;
            b.update();
        }
    }

    public void render(SpriteBatch sb) {
        AbstractPlayer p = AbstractDungeon.player;
        FontHelper.renderFontLeftDownAligned(sb, FontHelper.topPanelInfoFont, p.name + "   HP " + p.currentHealth + "/" + p.maxHealth + "   Gold " + p.gold + "   Floor " + AbstractDungeon.floorNum, 30.0F, 1040.0F, Color.WHITE);
        StringBuilder potions = new StringBuilder("Potions:");
        for (AbstractPotion o : p.potions) {
            potions.append(" [").append(o.name).append("]");
        }
        FontHelper.renderFontLeftDownAligned(sb, FontHelper.topPanelInfoFont, potions.toString(), 900.0F, 1040.0F, Color.WHITE);
        for (AbstractRelic r : p.relics) {
            r.renderInTopPanel(sb);
        }
        for (AbstractBlight b : p.blights) {
            b.renderInTopPanel(sb);
        }
    }
}
