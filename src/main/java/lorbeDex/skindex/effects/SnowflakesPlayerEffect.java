/*
 * Creature effect that runs two timers and queues visuals through the mod's persistent action
 * manager. A fast timer built with 0.1 adds a snow particle at the target's hitbox centre. A
 * second timer, built with 0.45 and 0.55, adds a randomly tinted pale-blue aura around the target.
 */
package lorbeDex.skindex.effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;

import dLib.util.PersistentActionManager;
import dLib.util.Timer;

import skindex.effects.AbstractCreatureEffect;

import lorbeDex.LorbeDexMod;
import lorbeDex.effects.AuraEffect;
import lorbeDex.effects.SnowParticleEffect;

public class SnowflakesPlayerEffect extends AbstractCreatureEffect {
    public SnowflakesPlayerEffect(){
        addTimer(new Timer(0.1f) {
            @Override
            public void onTrigger() {
                if(getTarget() != null)
                {
                    // The hitbox centre is read each time the timer triggers, so every new
                    // particle starts at the target's current position.
                    PersistentActionManager.get(LorbeDexMod.getModID()).add(new SnowParticleEffect(getTarget().hb.cX, getTarget().hb.cY));
                }
            }
        });

        addTimer(new Timer(0.45f, 0.55f){
            @Override
            public void onTrigger() {
                if(getTarget() != null) {
                    // Red and green are drawn fresh on each trigger, while blue stays 1 and alpha
                    // 0. For example, 0.52 and 0.65 give the colour (0.52, 0.65, 1, 0).
                    PersistentActionManager.get(LorbeDexMod.getModID()).add(new AuraEffect(new Color(MathUtils.random(0.5f, 0.55f), MathUtils.random(0.6f, 0.7f), 1f, 0f), getTarget()));
                }
            }
        });
    }
}
