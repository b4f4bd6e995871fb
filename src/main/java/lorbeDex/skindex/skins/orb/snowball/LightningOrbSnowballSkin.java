/*
 * Gives the Lightning orb a snowball-style skin. The data supplies one overlay image and turns on
 * the overlay flag, and no method is overridden, so OrbSkin alone handles updating and drawing.
 */
package lorbeDex.skindex.skins.orb.snowball;

import skindex.skins.orb.OrbSkin;
import skindex.skins.orb.OrbSkinData;

public class LightningOrbSnowballSkin extends OrbSkin {

    public static class SkinData extends OrbSkinData
    {
        public static String skinID = "LIGHTNING_SNOWBALL";

        public SkinData(){
            super();

            id = skinID;
            orbImageUrl = "lorbeDexResources/images/charSkins/Defect/snowman/orb_overlay_lightning.png";
            orbId = "Lightning";
            overlay = true;
        }
    }

    public LightningOrbSnowballSkin()
    {
        super(new SkinData());
    }
}
