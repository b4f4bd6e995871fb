// Stand-in for the skin mod's own Hexaghost skin, free, which the skin mod registers when the Downfall mod is loaded.
package skindex.modcompat.downfall.skins.player.hexaghost;

import theHexaghost.TheHexaghost;

import skindex.unlockmethods.FreeUnlockMethod;

public class HexaghostChanSkin extends HexaghostAtlasSkin {
    public static class SkinData extends HexaghostAtlasSkinData {
        public static String ID = "CHAN";

        public SkinData() {
            atlasUrl = "skindexResources/images/skins/hexaghost/chan/skeleton.atlas";
            id = ID;
            name = "Chan";
            tracker = "skindex";
            unlockMethod = FreeUnlockMethod.methodId;
            playerClass = TheHexaghost.Enums.THE_SPIRIT.name();
        }
    }

    public HexaghostChanSkin() {
        super(new SkinData());
    }
}
