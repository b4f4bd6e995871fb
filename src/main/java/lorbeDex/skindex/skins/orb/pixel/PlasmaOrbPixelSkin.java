/*
 * Gives the Plasma orb a static pixel-art skin whose data names one image and the orb id. The
 * class adds no behaviour, so OrbSkin handles all updating and drawing.
 */
package lorbeDex.skindex.skins.orb.pixel;

import skindex.skins.orb.OrbSkin;
import skindex.skins.orb.OrbSkinData;

public class PlasmaOrbPixelSkin extends OrbSkin {

    public static class SkinData extends OrbSkinData
    {
        public static String skinID = "PLASMA_PIXEL";

        public SkinData(){
            super();

            id = skinID;
            orbImageUrl = "lorbeDexResources/images/charSkins/Defect/pixel/plasma01.png";
            orbId = "Plasma";
        }
    }

    public PlasmaOrbPixelSkin()
    {
        super(new SkinData());
    }
}
