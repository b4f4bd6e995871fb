// Stand-in for the game's card gain: the card joins the deck and is shown for a moment.
package com.megacrit.cardcrawl.vfx.cardManip;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

public class ShowCardAndObtainEffect extends AbstractGameEffect {
    private final AbstractCard card;

    public ShowCardAndObtainEffect(AbstractCard card, float x, float y) {
        this.card = card;
        card.current_x = x;
        card.current_y = y;
        duration = startingDuration = 1.0F;
        // The card joins the deck at once here, not when the effect ends.
        AbstractDungeon.player.masterDeck.addToTop(card);
    }

    @Override
    public void render(SpriteBatch sb) {
        card.render(sb);
    }

    @Override
    public void dispose() {
    }
}
