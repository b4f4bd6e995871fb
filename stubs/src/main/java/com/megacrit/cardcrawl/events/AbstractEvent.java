// Stand-in for the game's event.
package com.megacrit.cardcrawl.events;

/**
 * Empty here; the game's events hold text, images and choices.
 */
public abstract class AbstractEvent {
}
