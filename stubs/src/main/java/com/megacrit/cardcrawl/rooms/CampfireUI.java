// Stand-in for the game's campfire: its options in a row; using one puts them away until reopen().
package com.megacrit.cardcrawl.rooms;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.helpers.input.InputHelper;
import com.megacrit.cardcrawl.ui.campfire.AbstractCampfireOption;
import com.megacrit.cardcrawl.ui.campfire.RestOption;

import java.util.ArrayList;

public class CampfireUI {
    public ArrayList<AbstractCampfireOption> buttons = new ArrayList<>();
    public boolean somethingSelected = false;

    public CampfireUI() {
        initializeButtons();
    }

    /**
     * Only rest is added here; the game's campfire also offers smithing and options from relics.
     */
    private void initializeButtons() {
        buttons.add(new RestOption());
    }

    public void reopen() {
        somethingSelected = false;
    }

    public void update() {
        if (somethingSelected) {
            return;
        }
        for (int i = 0; i < buttons.size(); i++) {
            AbstractCampfireOption o = buttons.get(i);
            o.hb.move(960.0F + (i - (buttons.size() - 1) / 2.0F) * 300.0F, 540.0F);
            o.update();
            o.hb.update();
            if (o.usable && o.hb.hovered && InputHelper.justClickedLeft) {
                InputHelper.justClickedLeft = false;
                somethingSelected = true;
                o.useOption();
            }
        }
    }

    public void render(SpriteBatch sb) {
        if (!somethingSelected) {
            for (AbstractCampfireOption o : buttons) {
                o.render(sb);
            }
        }
    }
}
