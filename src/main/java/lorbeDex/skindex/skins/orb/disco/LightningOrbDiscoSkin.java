/*
 * Animates the Lightning orb with three disco frames that replace the base skin's single image.
 * The constructor loads the frames and creates a timer that steps a frame index. update() runs the
 * base update and then the timer, and getTexture() returns the frame that index points to.
 */
package lorbeDex.skindex.skins.orb.disco;

import com.badlogic.gdx.graphics.Texture;

import dLib.util.Timer;

import skindex.skins.orb.OrbSkin;
import skindex.skins.orb.OrbSkinData;

import lorbeDex.util.TextureManager;

public class LightningOrbDiscoSkin extends OrbSkin {

    public static class SkinData extends OrbSkinData
    {
        public static String skinID = "LIGHTNING_DISCO";

        public SkinData(){
            super();

            id = skinID;
            orbImageUrl = "";
            orbId = "Lightning";
        }
    }

    public Texture[] orbImages;
    private int currentImage;
    private Timer textureSwitchTimer;

    public LightningOrbDiscoSkin()
    {
        super(new SkinData());

        orbImages = new Texture[3];
        currentImage = 0;

        for (int i = 0; i < orbImages.length; ++i) {
            orbImages[i] = TextureManager.getTexture("lorbeDexResources/images/charSkins/Defect/disco/lightning" + (i + 1) + ".png");
        }

        // Every trigger moves to the next of the three lightning frames, cycling 0, 1, 2, then back
        // to 0.
        textureSwitchTimer = new Timer(0.5f) {
            @Override
            public void onTrigger() {
                ++currentImage;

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
        // Only the timer callback changes the index, so this returns the same frame on every call
        // until the next trigger.
        return orbImages[currentImage];
    }
}
