// Stand-in for the game's visual effect: it runs until isDone.
package com.megacrit.cardcrawl.vfx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class AbstractGameEffect {
    public float duration;
    public float startingDuration;
    public Color color;
    public boolean isDone = false;

    public void update() {
        duration -= Gdx.graphics.getDeltaTime();
        if (duration < 0.0F) {
            isDone = true;
        }
    }

    public abstract void render(SpriteBatch sb);

    public abstract void dispose();
}
