/*
 * Defines an atlas skin for The Silent that reuses the game's Silent idle skeleton and atlas while
 * taking shoulder and corpse images from the mod's plague_doctor folder. The constructor passes
 * the data up and adds the Patreon bundle through the registry.
 */
package lorbeDex.skindex.skins.player.silent;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.PatreonBundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;

public class SilentPlagueDoctorSkin extends PlayerAtlasSkin {

    public SilentPlagueDoctorSkin()
    {
        super(new SkinData());

        bundles.add(SkindexRegistry.getBundleById(PatreonBundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData
    {
        public static String ID = "PLAGUE_DOCTOR";

        public SkinData()
        {
            atlasUrl = "images/characters/theSilent/idle/skeleton.atlas";
            skeletonUrl = "images/characters/theSilent/idle/skeleton.json";

            resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Silent/plague_doctor/";

            // Both shoulder paths and the corpse path are derived from resourceDirectoryUrl, so
            // moving the folder needs only that one assignment changed.
            shoulderIMG = resourceDirectoryUrl + "shoulder.png";
            shoulder2IMG = resourceDirectoryUrl + "shoulder2.png";

            corpseIMG = resourceDirectoryUrl + "corpse.png";

            id = ID;
            tracker = LorbeDexMod.getModID();

            name = "Plague Doctor";

            unlockMethod = PromotionUnlockMethod.methodId;

            playerClass = AbstractPlayer.PlayerClass.THE_SILENT.name();
        }
    }
}
