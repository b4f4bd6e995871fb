/*
 * Gives the Frost orb a snowball-style skin whose data names a single overlay image and sets the
 * overlay flag. All updating and drawing is left to OrbSkin, since nothing here overrides it.
 */
package lorbeDex.skindex.skins.orb.snowball;

import skindex.skins.orb.OrbSkin;
import skindex.skins.orb.OrbSkinData;

public class FrostOrbSnowballSkin extends OrbSkin {

    public static class SkinData extends OrbSkinData
    {
        public static String skinID = "FROST_SNOWBALL";

        public SkinData(){
            super();

            id = skinID;
            orbImageUrl = "lorbeDexResources/images/charSkins/Defect/snowman/orb_overlay_frost.png";
            orbId = "Frost";
            overlay = true;
        }
    }

    public FrostOrbSnowballSkin()
    {
        super(new SkinData());
    }
}
