/*
 * Gives the Dark orb a snowball-style skin. Its data names one overlay image and sets the overlay
 * flag. The class adds no behaviour of its own, so OrbSkin does all the updating and drawing.
 */
package lorbeDex.skindex.skins.orb.snowball;

import skindex.skins.orb.OrbSkin;
import skindex.skins.orb.OrbSkinData;

public class DarkOrbSnowballSkin extends OrbSkin {

    public static class SkinData extends OrbSkinData
    {
        public static String skinID = "DARK_SNOWBALL";

        public SkinData(){
            super();

            id = skinID;
            orbImageUrl = "lorbeDexResources/images/charSkins/Defect/snowman/orb_overlay_dark.png";
            orbId = "Dark";
            overlay = true;
        }
    }

    public DarkOrbSnowballSkin()
    {
        super(new SkinData());
    }
}
