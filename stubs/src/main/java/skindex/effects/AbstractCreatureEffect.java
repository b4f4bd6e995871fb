// Stand-in for the skin mod's creature effect: timers that run while a skin with it is worn, around its wearer.
package skindex.effects;

import com.megacrit.cardcrawl.core.AbstractCreature;

import dLib.util.Timer;

import java.util.ArrayList;

public class AbstractCreatureEffect {
    private final ArrayList<Timer> timers = new ArrayList<>();
    private AbstractCreature target;

    public void addTimer(Timer timer) {
        timers.add(timer);
    }

    public AbstractCreature getTarget() {
        return target;
    }

    public void update(AbstractCreature target) {
        this.target = target;
        for (Timer t : timers) {
            t.update();
        }
    }
}
