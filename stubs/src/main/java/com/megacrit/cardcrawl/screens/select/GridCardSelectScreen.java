// Stand-in for the game's card grid: pick up to a number of cards from a group and confirm; while open it covers the room.
package com.megacrit.cardcrawl.screens.select;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.FontHelper;
import com.megacrit.cardcrawl.helpers.Hitbox;
import com.megacrit.cardcrawl.helpers.input.InputHelper;

import java.util.ArrayList;

public class GridCardSelectScreen {
    public ArrayList<AbstractCard> selectedCards = new ArrayList<>();
    public boolean isOpen = false;
    private CardGroup targetGroup;
    private int numCards;
    private String tipMsg;
    private final Hitbox confirmHb = new Hitbox(1620.0F, 60.0F, 260.0F, 100.0F);

    /**
     * This stub ignores anyNumber: confirm closes the screen with any number selected, even none,
     * where the game needs numCards chosen unless anyNumber is set.
     */
    public void open(CardGroup group, int numCards, boolean anyNumber, String tipMsg) {
        this.targetGroup = group;
        this.numCards = numCards;
        this.tipMsg = tipMsg;
        selectedCards.clear();
        isOpen = true;
        AbstractDungeon.isScreenUp = true;
    }

    public void update() {
        // Cards sit nine to a row with no scrolling, where the game's grid scrolls.
        for (int i = 0; i < targetGroup.group.size(); i++) {
            AbstractCard c = targetGroup.group.get(i);
            c.drawScale = 0.6F;
            c.current_x = 200.0F + 180.0F * (i % 9);
            c.current_y = 800.0F - 230.0F * (i / 9);
            c.update();
            if (c.hb.hovered && InputHelper.justClickedLeft) {
                InputHelper.justClickedLeft = false;
                if (selectedCards.contains(c)) {
                    selectedCards.remove(c);
                } else if (selectedCards.size() < numCards) {
                    selectedCards.add(c);
                }
            }
        }
        confirmHb.update();
        if (confirmHb.hovered && InputHelper.justClickedLeft) {
            InputHelper.justClickedLeft = false;
            isOpen = false;
            AbstractDungeon.isScreenUp = false;
        }
    }

    public void render(SpriteBatch sb) {
        FontHelper.renderFontLeftDownAligned(sb, FontHelper.buttonLabelFont, tipMsg, 200.0F, 1000.0F, Color.WHITE);
        for (AbstractCard c : targetGroup.group) {
            c.render(sb);
            if (selectedCards.contains(c)) {
                FontHelper.renderFontLeftDownAligned(sb, FontHelper.buttonLabelFont, "SELECTED", c.current_x - 50.0F, c.current_y - 120.0F, Color.GOLD);
            }
        }
        FontHelper.renderFontLeftDownAligned(sb, FontHelper.buttonLabelFont, "CONFIRM", confirmHb.x + 40.0F, confirmHb.y + 40.0F, confirmHb.hovered ? Color.GOLD : Color.WHITE);
    }
}
