/*
 * Defines a Ghost skin for the Gremlins. The nested SkinData fills in the fields that the parent
 * atlas skin reads. The constructor passes that data to the parent, then adds the skin to the
 * ghost bundle it looks up in the registry.
 */
package lorbeDex.modcompat.downfall.skins.gremlins;

import gremlin.patches.GremlinEnum;

import skindex.modcompat.downfall.skins.player.gremlins.GremlinsAtlasSkin;
import skindex.modcompat.downfall.skins.player.gremlins.GremlinsAtlasSkinData;
import skindex.registering.SkindexRegistry;
import skindex.unlockmethods.AchievementUnlockMethod;

import lorbeDex.LorbeDexMod;
import lorbeDex.skindex.bundles.GhostBundle;

/**
 * Ghost look for the Gremlins, in the ghost bundle like the other ghost skins.
 */
public class GremlinsGhostSkin extends GremlinsAtlasSkin
{
    public static class SkinData extends GremlinsAtlasSkinData
    {
        public static String ID = "GHOST";

        public SkinData()
        {
            // Reuses the Gremlins' own atlas and skeleton; only the resource directory points at
            // this mod's ghost images.
            this.atlasUrl = "gremlinResources/images/char/mad/skeleton.atlas";
            this.skeletonUrl = "gremlinResources/images/char/mad/skeleton.json";
            this.resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_gremlins/ghost/";
            this.id = ID;
            this.tracker = LorbeDexMod.getModID();
            this.name = "Ghost";
            this.unlockMethod = AchievementUnlockMethod.methodId;
            this.playerClass = GremlinEnum.GREMLIN.name();
        }
    }

    public GremlinsGhostSkin()
    {
        super(new SkinData());
        // The bundle is found by its id, so the skin joins whichever bundle the registry holds
        // under GhostBundle.bundleId when this constructor runs.
        bundles.add(SkindexRegistry.getBundleById(GhostBundle.bundleId));
    }
}
