// Stand-in for the game's rest option: heals a third of the player's health.
package com.megacrit.cardcrawl.ui.campfire;

import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

public class RestOption extends AbstractCampfireOption {
    public RestOption() {
        super("REST", "Heal for 30% of your max HP.", null);
    }

    @Override
    public void useOption() {
        AbstractDungeon.player.currentHealth = Math.min(AbstractDungeon.player.maxHealth, AbstractDungeon.player.currentHealth + AbstractDungeon.player.maxHealth * 3 / 10);
    }
}
