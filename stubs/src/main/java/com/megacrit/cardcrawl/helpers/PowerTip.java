// Stand-in for the game's tooltip.
package com.megacrit.cardcrawl.helpers;

public class PowerTip {
    public String header;
    public String body;

    public PowerTip(String header, String body) {
        this.header = header;
        this.body = body;
    }
}
