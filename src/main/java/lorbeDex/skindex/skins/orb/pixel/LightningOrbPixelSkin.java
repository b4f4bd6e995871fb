/*
 * Animates the Lightning orb as a four-frame pixel-art skin. The constructor loads the frames and
 * builds a timer whose callback steps a shared index. update() advances the timer after the base
 * update, and getTexture() returns the indexed frame instead of a single image.
 */
package lorbeDex.skindex.skins.orb.pixel;

import com.badlogic.gdx.graphics.Texture;

import dLib.util.Timer;

import skindex.skins.orb.OrbSkin;
import skindex.skins.orb.OrbSkinData;

import lorbeDex.util.TextureManager;

public class LightningOrbPixelSkin extends OrbSkin {

    public static class SkinData extends OrbSkinData
    {
        public static String skinID = "LIGHTNING_PIXEL";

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

    public LightningOrbPixelSkin()
    {
        super(new SkinData());

        orbImages = new Texture[4];
        currentImage = 0;

        // The files are electro01.png to electro04.png. The literal 0 before i + 1 gives two-digit
        // names only while the frame count stays below ten.
        for (int i = 0; i < orbImages.length; ++i) {
            orbImages[i] = TextureManager.getTexture("lorbeDexResources/images/charSkins/Defect/pixel/electro0" + (i + 1) + ".png");
        }

        textureSwitchTimer = new Timer(0.25f) {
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
        return orbImages[currentImage];
    }
}
