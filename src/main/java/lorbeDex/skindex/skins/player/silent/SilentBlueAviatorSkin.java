/*
 * Defines an atlas-based player skin for The Silent whose skeleton, atlas and resource folder all
 * live under the mod's own resources. The nested data class fills those paths plus the owner,
 * unlock method and one linked card skin. The constructor hands that data to PlayerAtlasSkin
 * before adding card-trail colors and an unlock text.
 */
package lorbeDex.skindex.skins.player.silent;

import com.badlogic.gdx.graphics.Color;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.skins.card.silent.SilentBlueAviatorCardSkin;

public class SilentBlueAviatorSkin extends PlayerAtlasSkin {

    public SilentBlueAviatorSkin()
    {
        super(new SkinData());

        // Four trail colors are appended in this order to the inherited list after the base
        // constructor has run; each hex string carries an explicit FF alpha byte.
        cardTrailColors.add(Color.valueOf("#003E6DFF"));
        cardTrailColors.add(Color.valueOf("#002C4EFF"));
        cardTrailColors.add(Color.valueOf("#000A12FF"));
        cardTrailColors.add(Color.valueOf("#4A2C00FF"));

        setUnlockDescription("This skin is a reward for participating in the February, March, or April 2024 raid");
    }

    public static class SkinData extends PlayerAtlasSkinData
    {
        public static String ID = "BIRB";

        public SkinData()
        {
            atlasUrl = "lorbeDexResources/images/charSkins/Silent/birb/skeleton.atlas";
            skeletonUrl = "lorbeDexResources/images/charSkins/Silent/birb/skeleton.json";

            resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Silent/birb/";

            id = ID;
            tracker = LorbeDexMod.getModID();

            name = "Blue Aviator";

            // Links the matching card skin by reading its static ID field rather than a copied
            // literal.
            cardSkins.add(SilentBlueAviatorCardSkin.SkinData.ID);

            unlockMethod = AchievementUnlockMethod.methodId;

            playerClass = AbstractPlayer.PlayerClass.THE_SILENT.name();
        }
    }
}
