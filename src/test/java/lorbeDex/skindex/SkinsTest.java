/*
 * Checks the skins registered with SkindexRegistry. It covers which skins can be used under the
 * unlock data, how a loaded skin drives its entity's orb textures and particle effects on update,
 * and when the wardrobe is shown. Each test works through GameWindow.run. forgetUnlocks deletes
 * the unlocks file and ends the session afterwards, so unlocks made by one test do not carry into
 * the next.
 */
package lorbeDex.skindex;

import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

import java.io.File;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import skindex.patches.NeowWardrobePatches;
import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSkin;

import lorbeDex.GameWindow;
import lorbeDex.LorbeDexMod;
import lorbeDex.effects.AuraEffect;
import lorbeDex.effects.HeartslayerParticleEffect;
import lorbeDex.effects.SnowParticleEffect;
import lorbeDex.monsters.CharacterEntity;
import lorbeDex.saves.objects.JSON.Unlocks;
import lorbeDex.skindex.bundles.Winter2021Bundle;
import lorbeDex.skindex.skins.orb.disco.DarkOrbDiscoSkin;
import lorbeDex.util.FileLocations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SkinsTest
{
    @AfterEach
    void forgetUnlocks() throws Exception
    {
        new File(FileLocations.unlocksFile).delete();
        GameWindow.EndSessionAndRun();
    }

    @Test
    void theRegisteredSkinsAreUsableAsTheirUnlockMethodBundlesAndUnlocksAllow() throws Exception
    {
        GameWindow.run(() -> {
            // An unknown id yields null rather than some default skin.
            assertNull(SkindexRegistry.getPlayerSkinByClassAndId(AbstractPlayer.PlayerClass.IRONCLAD, "NO SUCH SKIN"));

            PlayerSkin winter = SkindexRegistry.getPlayerSkinByClassAndId(AbstractPlayer.PlayerClass.IRONCLAD, "WINTER2021");
            // The winter skin opens through its bundle and REAPER through its own unlock, which
            // Unlocks then records under the class and the id.
            assertFalse(winter.canUse());
            Unlocks.Get().unlockBundle(Winter2021Bundle.bundleId);
            assertTrue(winter.canUse());

            PlayerSkin reaper = SkindexRegistry.getPlayerSkinByClassAndId(AbstractPlayer.PlayerClass.IRONCLAD, "REAPER");
            assertFalse(reaper.canUse());
            reaper.unlock();
            assertTrue(reaper.canUse());
            assertTrue(Unlocks.Get().hasSkin(AbstractPlayer.PlayerClass.IRONCLAD, "REAPER"));
            return null;
        });
    }

    @Test
    void aLoadedSkinShowsOnItsEntityAndItsOrbSkinsAndEffectsRunEveryFrame() throws Exception
    {
        CharacterEntity defect = GameWindow.run(() -> CharacterEntity.Get(AbstractPlayer.PlayerClass.DEFECT, true));
        CharacterEntity ironclad = GameWindow.run(() -> CharacterEntity.Get(AbstractPlayer.PlayerClass.IRONCLAD, true));
        // Looked up by registry id so the test holds the same instance the DISCO player skin
        // loads, as the contains check below confirms.
        DarkOrbDiscoSkin darkDisco = (DarkOrbDiscoSkin) SkindexRegistry.getOrbSkinById(DarkOrbDiscoSkin.SkinData.skinID);
        Texture[] frames = GameWindow.run(() -> {
            SkindexRegistry.getPlayerSkinByClassAndId(AbstractPlayer.PlayerClass.DEFECT, "DISCO").loadOnEntity(defect);
            SkindexRegistry.getPlayerSkinByClassAndId(AbstractPlayer.PlayerClass.IRONCLAD, "HEARTSLAYER").loadOnEntity(ironclad);
            // Three blank 1x1 textures replace the orb's frames so each frame can be told apart by
            // identity; the effect list is cleared so any effect found later came from the updates
            // below.
            darkDisco.orbImages = new Texture[]{new Texture(1, 1, com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888), new Texture(1, 1, com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888), new Texture(1, 1, com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888)};
            AbstractDungeon.topLevelEffects.clear();
            return darkDisco.orbImages;
        });
        assertEquals("DISCO", defect.currentSkin.id);
        assertTrue(defect.currentSkin.loadedOrbSkins.contains(darkDisco));
        // Before any update the orb shows its first frame.
        assertSame(frames[0], darkDisco.getTexture());

        java.util.HashSet<Texture> shown = new java.util.HashSet<>();
        // For 1.3 seconds of wall time both entities are updated again and again, and each orb
        // texture seen is collected; a set of three means the animation went through every frame
        // in that time.
        long end = System.currentTimeMillis() + 1300;
        while (System.currentTimeMillis() < end)
        {
            shown.add(GameWindow.run(() -> {
                defect.update();
                ironclad.update();
                return darkDisco.getTexture();
            }));
        }

        assertEquals(3, shown.size());
        // The updates of the two skinned entities added HeartslayerParticleEffect and AuraEffect
        // instances to topLevelEffects.
        assertTrue(AbstractDungeon.topLevelEffects.stream().anyMatch(e -> e instanceof HeartslayerParticleEffect));
        assertTrue(AbstractDungeon.topLevelEffects.stream().anyMatch(e -> e instanceof AuraEffect));

        // A third defect entity gets the SNOWMAN skin and is updated for 300 ms.
        CharacterEntity snowman = GameWindow.run(() -> CharacterEntity.Get(AbstractPlayer.PlayerClass.DEFECT, true));
        GameWindow.run(() -> {
            SkindexRegistry.getPlayerSkinByClassAndId(AbstractPlayer.PlayerClass.DEFECT, "SNOWMAN").loadOnEntity(snowman);
            return null;
        });
        end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end)
        {
            GameWindow.run(() -> {
                snowman.update();
                return null;
            });
        }
        // Copied to an array before the loop; the test passes at the first SnowParticleEffect
        // found and fails after the loop if there is none.
        for (AbstractGameEffect e : AbstractDungeon.topLevelEffects.toArray(new AbstractGameEffect[0]))
        {
            if (e instanceof SnowParticleEffect) return;
        }
        throw new AssertionError("no snow fell");
    }

    @Test
    void theWardrobeStaysHiddenWhileConnectedAndForPlayersWhoDoNotSubscribe() throws Exception
    {
        GameWindow.run(() -> {
            AbstractDungeon.player = new AbstractPlayer("THE IRONCLAD", AbstractPlayer.PlayerClass.IRONCLAD);
            SkindexRegistry.getPlayerSkinByClassAndId(AbstractPlayer.PlayerClass.IRONCLAD, "REAPER").unlock();
            // An unlocked skin alone does not show the wardrobe; being a subscriber does, and a
            // connected session hides it again.
            assertFalse(NeowWardrobePatches.shouldShowWardrobe());

            Unlocks.Get().makePatreonSubscriber();
            assertTrue(NeowWardrobePatches.shouldShowWardrobe());

            LorbeDexMod.isConnected = true;
            assertFalse(NeowWardrobePatches.shouldShowWardrobe());
            return null;
        });
    }
}
