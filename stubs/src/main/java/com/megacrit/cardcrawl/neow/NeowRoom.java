// Stand-in for the game's first room of a run; the stand-in's runs don't visit it.
package com.megacrit.cardcrawl.neow;

import com.megacrit.cardcrawl.rooms.AbstractRoom;

public class NeowRoom extends AbstractRoom {
}
