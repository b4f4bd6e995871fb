// Stand-in for the game's sound: plays nothing.
package com.megacrit.cardcrawl.audio;

public class SoundMaster {
    /**
     * Plays nothing and returns 0; the game plays the sound.
     */
    public long playA(String key, float pitchAdjust) {
        return 0L;
    }
}
