/*
 * Animates the Dark orb as a three-frame disco skin. The constructor loads the frames and builds a
 * timer whose callback steps a shared frame index. update() advances that timer after the base
 * skin's update, and getTexture() returns the frame at that index in place of a single image.
 */
package lorbeDex.skindex.skins.orb.disco;

import com.badlogic.gdx.graphics.Texture;

import dLib.util.Timer;

import skindex.skins.orb.OrbSkin;
import skindex.skins.orb.OrbSkinData;

import lorbeDex.util.TextureManager;

public class DarkOrbDiscoSkin extends OrbSkin {

    public static class SkinData extends OrbSkinData
    {
        public static String skinID = "DARK_DISCO";

        public SkinData(){
            super();

            id = skinID;
            orbImageUrl = "";
            orbId = "Dark";
        }
    }

    public Texture[] orbImages;
    private int currentImage;
    private Timer textureSwitchTimer;

    public DarkOrbDiscoSkin()
    {
        super(new SkinData());

        orbImages = new Texture[3];
        currentImage = 0;

        for (int i = 0; i < orbImages.length; ++i) {
            orbImages[i] = TextureManager.getTexture("lorbeDexResources/images/charSkins/Defect/disco/dark" + (i + 1) + ".png");
        }

        textureSwitchTimer = new Timer(0.5f) {
            @Override
            public void onTrigger() {
                ++currentImage;

                // Wraps the index so that getTexture() stays in bounds: with three frames, index 2
                // steps to 3, which resets to 0.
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
