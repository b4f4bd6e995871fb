// Stand-in for the game's rest site: a campfire.
package com.megacrit.cardcrawl.rooms;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class RestRoom extends AbstractRoom {
    public CampfireUI campfireUI;

    @Override
    public void onPlayerEntry() {
        campfireUI = new CampfireUI();
    }

    @Override
    public void update() {
        campfireUI.update();
    }

    @Override
    public void render(SpriteBatch sb) {
        campfireUI.render(sb);
    }
}
