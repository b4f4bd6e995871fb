// Stand-in for the game's shop: a merchant at its counter.
package com.megacrit.cardcrawl.rooms;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.helpers.FontHelper;
import com.megacrit.cardcrawl.helpers.ImageMaster;

public class ShopRoom extends AbstractRoom {
    private Texture merchant;

    @Override
    public void onPlayerEntry() {
        // Only an image here; the game's shop sells cards, relics and potions.
        merchant = ImageMaster.loadImage("images/npcs/merchant.png");
    }

    @Override
    public void update() {
    }

    @Override
    public void render(SpriteBatch sb) {
        sb.setColor(Color.TAN);
        sb.draw(merchant, 1300.0F, 300.0F, 200.0F, 250.0F);
        sb.setColor(Color.WHITE);
        FontHelper.renderFontLeftDownAligned(sb, FontHelper.buttonLabelFont, "SHOP", 1360.0F, 580.0F, Color.WHITE);
    }
}
