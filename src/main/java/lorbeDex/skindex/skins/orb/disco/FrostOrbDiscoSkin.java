/*
 * Animates the Frost orb by cycling three disco frames. The constructor loads the frames once, and
 * a timer callback moves a frame index. The timer advances only when update() runs, and
 * getTexture() reads the index, so the frame can change only as often as update() is called.
 */
package lorbeDex.skindex.skins.orb.disco;

import com.badlogic.gdx.graphics.Texture;

import dLib.util.Timer;

import skindex.skins.orb.OrbSkin;
import skindex.skins.orb.OrbSkinData;

import lorbeDex.util.TextureManager;

public class FrostOrbDiscoSkin extends OrbSkin {

    public static class SkinData extends OrbSkinData
    {
        public static String skinID = "FROST_DISCO";

        public SkinData(){
            super();

            id = skinID;
            orbImageUrl = "";
            orbId = "Frost";
        }
    }

    public Texture[] orbImages;
    private int currentImage;
    private Timer textureSwitchTimer;

    public FrostOrbDiscoSkin()
    {
        super(new FrostOrbDiscoSkin.SkinData());

        orbImages = new Texture[3];
        currentImage = 0;

        // Loads frost1.png through frost3.png. The number in each file name is i + 1, so a file's
        // number is one more than its array index.
        for (int i = 0; i < orbImages.length; ++i) {
            orbImages[i] = TextureManager.getTexture("lorbeDexResources/images/charSkins/Defect/disco/frost" + (i + 1) + ".png");
        }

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
        return orbImages[currentImage];
    }
}
