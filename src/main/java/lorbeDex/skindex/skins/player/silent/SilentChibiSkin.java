/*
 * Defines a Spriter-based player skin for The Silent. The nested data class names the SCML model,
 * resource folder, scale, owner and unlock method. The constructor hands that data to
 * PlayerSpriterSkin and then attaches the Patreon bundle looked up from the registry.
 */
package lorbeDex.skindex.skins.player.silent;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSpriterSkin;
import skindex.skins.player.PlayerSpriterSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.PatreonBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class SilentChibiSkin extends PlayerSpriterSkin {

    public SilentChibiSkin()
    {
        super(new SkinData());

        // Bundle membership is resolved by id through SkindexRegistry when the skin is
        // constructed, not stored in SkinData.
        bundles.add(SkindexRegistry.getBundleById(PatreonBundle.bundleId));
    }

    public static class SkinData extends PlayerSpriterSkinData
    {
        public static String ID = "CHIBI";

        public SkinData()
        {
            scmlUrl = "lorbeDexResources/images/charSkins/Silent/chibi/model.scml";

            resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Silent/chibi/";

            id = ID;
            tracker = LorbeDexMod.getModID();

            name = "Chibi";
            // Scale factor for the Spriter model, here 0.5f, while the Pixel skin uses 1.4f.
            scale = 0.5f;

            unlockMethod = PromotionUnlockMethod.methodId;

            playerClass = AbstractPlayer.PlayerClass.THE_SILENT.name();
        }
    }
}
