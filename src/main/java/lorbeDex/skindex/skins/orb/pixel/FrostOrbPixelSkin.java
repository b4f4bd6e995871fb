/*
 * Gives the Frost orb a static pixel-art skin: the data only names one image and the orb id, and
 * OrbSkin does all the updating and drawing unchanged.
 */
package lorbeDex.skindex.skins.orb.pixel;

import skindex.skins.orb.OrbSkin;
import skindex.skins.orb.OrbSkinData;

public class FrostOrbPixelSkin extends OrbSkin {

    public static class SkinData extends OrbSkinData
    {
        public static String skinID = "FROST_PIXEL";

        public SkinData(){
            super();

            id = skinID;
            orbImageUrl = "lorbeDexResources/images/charSkins/Defect/pixel/frost01.png";
            orbId = "Frost";
        }
    }

    public FrostOrbPixelSkin()
    {
        super(new SkinData());
    }
}
