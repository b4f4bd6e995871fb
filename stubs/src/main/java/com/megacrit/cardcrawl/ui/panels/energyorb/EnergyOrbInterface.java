// Stand-in for the game's energy orb: updated with the energy held, drawn at a point.
package com.megacrit.cardcrawl.ui.panels.energyorb;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface EnergyOrbInterface {
    void updateOrb(int energyCount);

    void renderOrb(SpriteBatch sb, boolean enabled, float current_x, float current_y);
}
