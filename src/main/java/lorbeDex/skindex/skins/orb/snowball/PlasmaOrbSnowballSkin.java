/*
 * Gives the Plasma orb a snowball-style skin. Its data names a single overlay image and sets the
 * overlay flag, and nothing is overridden, so OrbSkin does all the updating and drawing.
 */
package lorbeDex.skindex.skins.orb.snowball;

import skindex.skins.orb.OrbSkin;
import skindex.skins.orb.OrbSkinData;

public class PlasmaOrbSnowballSkin extends OrbSkin {

    public static class SkinData extends OrbSkinData
    {
        public static String skinID = "PLASMA_SNOWBALL";

        public SkinData(){
            super();

            id = skinID;
            orbImageUrl = "lorbeDexResources/images/charSkins/Defect/snowman/orb_overlay_plasma.png";
            orbId = "Plasma";
            overlay = true;
        }
    }

    public PlasmaOrbSnowballSkin()
    {
        super(new SkinData());
    }
}
