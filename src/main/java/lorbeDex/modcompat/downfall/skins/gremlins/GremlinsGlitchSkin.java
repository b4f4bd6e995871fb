/*
 * Defines a Glitch skin for the Gremlins. The nested SkinData points at the Gremlins' own atlas
 * and skeleton and at this mod's glitch images. The constructor passes it to the parent and sets
 * the unlock text.
 */
package lorbeDex.modcompat.downfall.skins.gremlins;

import gremlin.patches.GremlinEnum;

import skindex.modcompat.downfall.skins.player.gremlins.GremlinsAtlasSkin;
import skindex.modcompat.downfall.skins.player.gremlins.GremlinsAtlasSkinData;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;

/**
 * A glitched look for the Gremlins. It can be picked in the lobby before it is owned, and
 * embarking in it unlocks it.
 */
public class GremlinsGlitchSkin extends GremlinsAtlasSkin
{
    public static class SkinData extends GremlinsAtlasSkinData
    {
        public static String ID = "GLITCH";

        public SkinData()
        {
            this.atlasUrl = "gremlinResources/images/char/mad/skeleton.atlas";
            this.skeletonUrl = "gremlinResources/images/char/mad/skeleton.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_gremlins/glitch/";
            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Glitch";
            this.unlockMethod = AchievementUnlockMethod.methodId;
            this.playerClass = GremlinEnum.GREMLIN.name();
        }
    }

    public GremlinsGlitchSkin()
    {
        super(new SkinData());
        // Only the text shown to the player is set here; the unlock method itself stays the
        // achievement method chosen in SkinData.
        setUnlockDescription("This skin is unlocked by embarking with it.");
    }
}
