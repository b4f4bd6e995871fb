// Stand-in for the game's first event of a run.
package com.megacrit.cardcrawl.neow;

import com.megacrit.cardcrawl.events.AbstractEvent;

public class NeowEvent extends AbstractEvent {
}
