/*
 * Animates the Plasma orb by cycling three disco frames loaded from plasma1.png to plasma3.png. A
 * timer constructed with a 0.5 interval changes the frame index through its callback. update() is
 * the only place that advances the timer, and getTexture() hands OrbSkin the frame at the current
 * index.
 */
package lorbeDex.skindex.skins.orb.disco;

import com.badlogic.gdx.graphics.Texture;

import dLib.util.Timer;

import skindex.skins.orb.OrbSkin;
import skindex.skins.orb.OrbSkinData;

import lorbeDex.util.TextureManager;

public class PlasmaOrbDiscoSkin extends OrbSkin {

    public static class SkinData extends OrbSkinData
    {
        public static String skinID = "PLASMA_DISCO";

        public SkinData(){
            super();

            id = skinID;
            orbImageUrl = "";
            orbId = "Plasma";
        }
    }

    public Texture[] orbImages;
    private int currentImage;
    private Timer textureSwitchTimer;

    public PlasmaOrbDiscoSkin()
    {
        super(new SkinData());

        orbImages = new Texture[3];
        currentImage = 0;

        for (int i = 0; i < orbImages.length; ++i) {
            orbImages[i] = TextureManager.getTexture("lorbeDexResources/images/charSkins/Defect/disco/plasma" + (i + 1) + ".png");
        }

        textureSwitchTimer = new Timer(0.5f) {
            @Override
            public void onTrigger() {
                ++currentImage;

                // Compares against the array length rather than a fixed 3, so changing the frame
                // count in the constructor keeps the wrap correct.
                if (currentImage >= orbImages.length)
                    currentImage = 0;
            }
        };
    }

    @Override
    public void update() {
        super.update();

        textureSwitchTimer.update();
    }

    @Override
    public Texture getTexture() {
        return orbImages[currentImage];
    }
}
