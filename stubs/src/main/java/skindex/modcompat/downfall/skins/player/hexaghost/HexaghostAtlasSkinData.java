// Stand-in for the skin mod's Hexaghost skin data: the body's plasma and shadow images and its turning speeds.
package skindex.modcompat.downfall.skins.player.hexaghost;

import skindex.skins.player.PlayerAtlasSkinData;

public class HexaghostAtlasSkinData extends PlayerAtlasSkinData {
    public String plasma1Url = "hexamodResources/images/char/mainChar/plasma1.png";
    public String plasma2Url = "hexamodResources/images/char/mainChar/plasma2.png";
    public String plasma3Url = "hexamodResources/images/char/mainChar/plasma3.png";
    public String shadowUrl = "hexamodResources/images/char/mainChar/shadow.png";
    public float standardRotationSpeed = 20.0F;
    public float fastRotationSpeed = 100.0F;
}
