/*
 * Draws the Dark orb as a pixel-art skin that turns in fixed steps instead of smoothly. The data
 * names a single image. A timer advances a step counter from 0 to 7, update() drives that timer,
 * and render() passes the counter times 45 to OrbSkin's render as the angle.
 */
package lorbeDex.skindex.skins.orb.pixel;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.vfx.BobEffect;

import dLib.util.Timer;

import skindex.skins.orb.OrbSkin;
import skindex.skins.orb.OrbSkinData;

public class DarkOrbPixelSkin extends OrbSkin {

    public static class SkinData extends OrbSkinData
    {
        public static String skinID = "DARK_PIXEL";

        public SkinData(){
            super();

            id = skinID;
            orbImageUrl = "lorbeDexResources/images/charSkins/Defect/pixel/void01.png";
            orbId = "Dark";
        }
    }

    private int darkAngle;
    private Timer textureSwitchTimer;

    public DarkOrbPixelSkin()
    {
        super(new SkinData());
        darkAngle = 0;

        textureSwitchTimer = new Timer(0.25f) {
            @Override
            public void onTrigger() {
                ++darkAngle;

                // Eight steps of 45 degrees make a full turn: step 7 draws at 315 degrees, and the
                // next trigger wraps it back to 0.
                if (darkAngle >= 8)
                    darkAngle = 0;
            }
        };
    }

    @Override
    public void update() {
        super.update();

        textureSwitchTimer.update();
    }

    @Override
    public void render(AbstractOrb instance, SpriteBatch sb, BobEffect bobEffect, float angle, float scale) {
        // Rotate in fixed 45-degree steps instead of the given angle
        super.render(instance, sb, bobEffect, darkAngle * 45, scale);
    }
}
