/*
 * Defines an atlas skin for The Silent built on the game's Silent idle skeleton, with shoulder
 * images from the mod's ghost folder. The constructor passes the data up, sets a render color and
 * adds the skin to the Ghost bundle.
 */
package lorbeDex.skindex.skins.player.silent;

import com.badlogic.gdx.graphics.Color;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.GhostBundle;

public class SilentGhostSkin extends PlayerAtlasSkin {

    public SilentGhostSkin()
    {
        super(new SkinData());

        // libGDX Color.valueOf accepts a six-digit hex without '#', and alpha then defaults to 1,
        // so this color is fully opaque.
        setRenderColor(Color.valueOf("5D757A"));

        bundles.add(SkindexRegistry.getBundleById(GhostBundle.bundleId));
    }

    public static class SkinData extends PlayerAtlasSkinData
    {
        public static String ID = "GHOST";

        public SkinData()
        {
            atlasUrl = "images/characters/theSilent/idle/skeleton.atlas";
            skeletonUrl = "images/characters/theSilent/idle/skeleton.json";

            resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Silent/ghost/";

            shoulderIMG = resourceDirectoryUrl + "shoulder.png";
            shoulder2IMG = resourceDirectoryUrl + "shoulder2.png";

            id = ID;
            tracker = LorbeDexMod.getModID();

            name = "Ghost";

            // Unlocks through Skindex's achievement method; unlike Heartslayer, no unlock
            // description is set in the constructor.
            unlockMethod = AchievementUnlockMethod.methodId;

            playerClass = AbstractPlayer.PlayerClass.THE_SILENT.name();
        }
    }
}
