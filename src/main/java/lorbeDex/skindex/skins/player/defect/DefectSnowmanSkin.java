/*
 * Defines the Snowman Defect skin on a Spriter model, with a snowflake effect, a white card trail
 * color and snowball skins for all four orb types. It unlocks through the achievement method and,
 * unlike most skins here, joins no bundle.
 */
package lorbeDex.skindex.skins.player.defect;

import com.badlogic.gdx.graphics.Color;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.skins.player.PlayerSpriterSkin;
import skindex.skins.player.PlayerSpriterSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.effects.SnowflakesPlayerEffect;
import lorbeDex.skindex.skins.orb.snowball.DarkOrbSnowballSkin;
import lorbeDex.skindex.skins.orb.snowball.FrostOrbSnowballSkin;
import lorbeDex.skindex.skins.orb.snowball.LightningOrbSnowballSkin;
import lorbeDex.skindex.skins.orb.snowball.PlasmaOrbSnowballSkin;

public class DefectSnowmanSkin extends PlayerSpriterSkin {
    public DefectSnowmanSkin() {
        super(new SkinData());

        setEffect(new SnowflakesPlayerEffect());

        // Color.WHITE is a shared, mutable libGDX constant. cpy() gives the list its own copy, so
        // a later change to the trail color cannot alter white everywhere else it is used.
        cardTrailColors.add(Color.WHITE.cpy());
    }

    public static class SkinData extends PlayerSpriterSkinData {
        public static String ID = "SNOWMAN";

        public SkinData() {
            this.scmlUrl = "lorbeDexResources/images/charSkins/Defect/snowman/model.scml";
            this.resourceDirectoryUrl = "lorbeDexResources/images/charSkins/Defect/snowman/";
            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Snowman";
            // The orb names map to the snowball skin ids, using the same four keys as the Disco
            // and Pixel skins.
            this.orbSkins.put("Lightning", LightningOrbSnowballSkin.SkinData.skinID);
            this.orbSkins.put("Frost", FrostOrbSnowballSkin.SkinData.skinID);
            this.orbSkins.put("Dark", DarkOrbSnowballSkin.SkinData.skinID);
            this.orbSkins.put("Plasma", PlasmaOrbSnowballSkin.SkinData.skinID);
            this.unlockMethod = AchievementUnlockMethod.methodId;
            this.playerClass = AbstractPlayer.PlayerClass.DEFECT.name();
        }
    }
}
