// Stand-in for the game's end of a run: the victory.
package com.megacrit.cardcrawl.rooms;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.helpers.FontHelper;

public class VictoryRoom extends AbstractRoom {
    @Override
    public void onPlayerEntry() {
        phase = RoomPhase.COMPLETE;
    }

    @Override
    public void render(SpriteBatch sb) {
        FontHelper.renderFontLeftDownAligned(sb, FontHelper.dungeonTitleFont, "VICTORY", 900.0F, 800.0F, Color.GOLD);
    }
}
