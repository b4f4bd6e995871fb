// Stand-in for the game's last event of a run.
package com.megacrit.cardcrawl.events.beyond;

import com.megacrit.cardcrawl.events.AbstractEvent;

public class SpireHeart extends AbstractEvent {
}
