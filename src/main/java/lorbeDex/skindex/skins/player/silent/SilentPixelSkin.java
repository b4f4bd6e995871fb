/*
 * Defines a Spriter-based player skin for The Silent. The data class names the SCML model, folder,
 * scale and a linked card skin. The constructor passes that data up, records a credit string and
 * adds the skin to the Celebration100K bundle fetched from the registry.
 */
package lorbeDex.skindex.skins.player.silent;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSpriterSkin;
import skindex.skins.player.PlayerSpriterSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.Celebration100KBundle;
import lorbeDex.skindex.skins.card.silent.SilentPixelCardSkin;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class SilentPixelSkin extends PlayerSpriterSkin {

    public SilentPixelSkin()
    {
        super(new SkinData());

        setCredits("skinartist42");

        bundles.add(SkindexRegistry.getBundleById(Celebration100KBundle.bundleId));
    }

    public static class SkinData extends PlayerSpriterSkinData
    {
        public static String ID = "PIXEL";

        public SkinData()
        {
            scmlUrl = "lorbeDexResources/images/charSkins/Silent/pixel/model.scml";

            resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Silent/pixel/";

            id = ID;
            tracker = LorbeDexMod.getModID();

            name = "Pixel";
            // Scale factor for the Spriter model, larger than the Chibi skin's 0.5f.
            scale = 1.4f;

            // The card skin is referenced through its own static ID field, so both sides read the
            // same value.
            cardSkins.add(SilentPixelCardSkin.SkinData.ID);

            unlockMethod = PromotionUnlockMethod.methodId;

            playerClass = AbstractPlayer.PlayerClass.THE_SILENT.name();
        }
    }
}
