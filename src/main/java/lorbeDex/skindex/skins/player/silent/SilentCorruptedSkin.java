/*
 * Defines an atlas skin for The Silent that reuses the game's Silent idle skeleton and atlas paths
 * while taking shoulder and corpse images from the mod's corrupted folder. The constructor passes
 * that data up and joins the Patreon bundle.
 */
package lorbeDex.skindex.skins.player.silent;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.PatreonBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class SilentCorruptedSkin extends PlayerAtlasSkin {

    public SilentCorruptedSkin()
    {
        super(new SkinData());

        bundles.add(SkindexRegistry.getBundleById(PatreonBundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData
    {
        public static String ID = "CORRUPTED";

        public SkinData()
        {
            // These skeleton paths sit outside lorbeDexResources, so the animation rig comes from
            // the base game path while the image paths below come from the mod folder.
            atlasUrl = "images/characters/theSilent/idle/skeleton.atlas";
            skeletonUrl = "images/characters/theSilent/idle/skeleton.json";

            resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Silent/corrupted/";

            // Built by appending to resourceDirectoryUrl, so that field must be set first and end
            // in a slash: "…/corrupted/" + "shoulder.png" gives "…/corrupted/shoulder.png".
            shoulderIMG = resourceDirectoryUrl + "shoulder.png";
            shoulder2IMG = resourceDirectoryUrl + "shoulder2.png";

            corpseIMG = resourceDirectoryUrl + "corpse.png";

            id = ID;
            tracker = LorbeDexMod.getModID();

            name = "Corrupted";

            unlockMethod = PromotionUnlockMethod.methodId;

            playerClass = AbstractPlayer.PlayerClass.THE_SILENT.name();
        }
    }
}
