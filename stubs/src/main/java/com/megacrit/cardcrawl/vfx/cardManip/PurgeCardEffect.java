// Stand-in for the game's card removal: the card is shown for a moment as it goes.
package com.megacrit.cardcrawl.vfx.cardManip;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

public class PurgeCardEffect extends AbstractGameEffect {
    private final AbstractCard card;

    public PurgeCardEffect(AbstractCard card, float x, float y) {
        this.card = card;
        card.current_x = x;
        card.current_y = y;
        duration = startingDuration = 1.0F;
    }

    @Override
    public void render(SpriteBatch sb) {
        card.render(sb);
    }

    @Override
    public void dispose() {
    }
}
