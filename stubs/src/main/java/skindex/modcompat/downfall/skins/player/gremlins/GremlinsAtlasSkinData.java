// Stand-in for the skin mod's Gremlins skin data.
package skindex.modcompat.downfall.skins.player.gremlins;

import skindex.skins.player.PlayerAtlasSkinData;

public class GremlinsAtlasSkinData extends PlayerAtlasSkinData {
}
