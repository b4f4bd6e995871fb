// Stand-in for the library's timer: calls onTrigger each time its interval runs out; an interval between two values is drawn anew each time.
package dLib.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;

public abstract class Timer {
    private final float minInterval;
    private final float maxInterval;
    private float remaining;

    public Timer(float interval) {
        this(interval, interval);
    }

    public Timer(float minInterval, float maxInterval) {
        this.minInterval = minInterval;
        this.maxInterval = maxInterval;
        remaining = MathUtils.random(minInterval, maxInterval);
    }

    public void update() {
        remaining -= Gdx.graphics.getDeltaTime();
        if (remaining <= 0.0F) {
            onTrigger();
            remaining += MathUtils.random(minInterval, maxInterval);
        }
    }

    public abstract void onTrigger();
}
