/*
 * Creature effect that runs two timers and queues visuals on the mod's persistent action manager.
 * One timer, built with 1.2, adds a Heartslayer particle effect. The other, built with the pair
 * 0.45 and 0.55, adds a black aura around the target.
 */
package lorbeDex.skindex.effects;

import com.badlogic.gdx.graphics.Color;

import dLib.util.PersistentActionManager;
import dLib.util.Timer;

import skindex.effects.AbstractCreatureEffect;

import lorbeDex.LorbeDexMod;
import lorbeDex.effects.AuraEffect;
import lorbeDex.effects.HeartslayerParticleEffect;

public class HeartslayerPlayerEffect extends AbstractCreatureEffect {
    public HeartslayerPlayerEffect(){
        addTimer(new Timer(1.2f) {
            @Override
            public void onTrigger() {
                // Both effects are built from the target, so nothing is queued while the effect is
                // not attached to a creature.
                if(getTarget() != null)
                {
                    PersistentActionManager.get(LorbeDexMod.getModID()).add(new HeartslayerParticleEffect(getTarget()));
                }
            }
        });
        addTimer(new Timer(0.45f, 0.55f){
            @Override
            public void onTrigger() {
                // Same guard as the particle timer: with no target there is nothing for the aura
                // to surround.
                if(getTarget() != null) {
                    PersistentActionManager.get(LorbeDexMod.getModID()).add(new AuraEffect(Color.BLACK, getTarget()));
                }
            }
        });
    }
}
