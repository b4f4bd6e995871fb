/*
 * Checks how VersionManager brings a data folder forward. It covers creating the folder when it is
 * missing, wiping early installs while granting their classic rewards, running each patch step for
 * an older version, and reading the latest online version. install rebuilds the folder as a given
 * version would have left it and returns the live Unlocks for the test to fill. classicRewards
 * checks the two rewards a wipe hands back.
 */
package lorbeDex.util.version;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import lorbeDex.GameWindow;
import lorbeDex.LorbeDexMod;
import lorbeDex.achievements.AchievementManager;
import lorbeDex.saves.objects.JSON.Unlocks;
import lorbeDex.saves.objects.JSON.Version;
import lorbeDex.skindex.bundles.Celebration100KBundle;
import lorbeDex.skindex.bundles.PatreonBundle;
import lorbeDex.skindex.bundles.Winter2021Bundle;
import lorbeDex.skindex.skins.player.silent.SilentBlueAviatorSkin;
import lorbeDex.util.FileLocations;
import lorbeDex.util.SpireHelp;
import lorbeDex.util.UIElements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class VersionManagerTest
{
    /** A data folder as an install of the given version left it; its unlocks are then set up on Unlocks.Get(). */
    static Unlocks install(String version)
    {
        // Deletes the whole folder, lets Init create it afresh, then writes the version file
        // unless version is null, which is how an alpha install is laid out.
        SpireHelp.Files.DeleteDirectory(new File(FileLocations.mpFolder));
        VersionManager.Init();
        if (version != null) new Version(version).Save();
        return Unlocks.Get();
    }

    static boolean classicRewards()
    {
        // True only when both the winter bundle and the the_spire nameplate are held.
        return Unlocks.Get().hasBundle(Winter2021Bundle.bundleId) && UIElements.Nameplates.the_spire.HasUnlocked();
    }

    @Test
    void aMissingFolderIsCreatedAndEarlyInstallsAreWipedKeepingTheirClassicRewards() throws Exception
    {
        GameWindow.run(() -> {
            SpireHelp.Files.DeleteDirectory(new File(FileLocations.mpFolder));
            // With no folder, Update makes the save and preference folders and stores the running
            // version; a fresh folder gets no classic rewards.
            VersionManager.Update();
            assertTrue(new File(FileLocations.savesFolder).isDirectory());
            assertTrue(new File(FileLocations.preferencesFolder).isDirectory());
            assertEquals(LorbeDexMod.version.toString(), new Version().Load().toString());
            assertFalse(classicRewards());

            // An alpha install has no version file, only its marker.
            install(null);
            Files.write(new File(FileLocations.alphaVersionTxtFile).toPath(), new byte[0]);
            VersionManager.Update();
            assertFalse(new File(FileLocations.alphaVersionTxtFile).exists());
            assertTrue(classicRewards());

            // A 3.0.1 install counts as early: the wipe drops its subscriber mark but still grants
            // the classic rewards, and the version file is brought up to the running version.
            install("3.0.1").makePatreonSubscriber();
            VersionManager.Update();
            assertFalse(Unlocks.Get().isPatreonSubscriber());
            assertTrue(classicRewards());
            assertEquals(LorbeDexMod.version.toString(), new Version().Load().toString());
            return null;
        });
    }

    @Test
    void eachPatchStepRunsForAnInstallOlderThanIt() throws Exception
    {
        GameWindow.run(() -> {
            // A 6.2.0 install with level A, the winter skin under IRONCLAD, the Silent's aviator
            // skin filed under DEFECT and the hell achievement of all four classes.
            Unlocks old = install("6.2.0");
            old.patreonLevel = Unlocks.PatreonLevel.A;
            old.skins.put("IRONCLAD", new java.util.ArrayList<>(java.util.Arrays.asList("WINTER2021")));
            old.skins.put("DEFECT", new java.util.ArrayList<>(java.util.Arrays.asList(SilentBlueAviatorSkin.SkinData.ID)));
            for (AbstractPlayer.PlayerClass c : new AbstractPlayer.PlayerClass[]{AbstractPlayer.PlayerClass.IRONCLAD, AbstractPlayer.PlayerClass.THE_SILENT, AbstractPlayer.PlayerClass.DEFECT, AbstractPlayer.PlayerClass.WATCHER})
            {
                old.achievements.add(AchievementManager.HellAchievement(c));
            }
            old.Save();
            // After Update the subscriber mark stays without the subscriber bundle, the winter and
            // 100K bundles are granted, the heartslayer nameplate is unlocked, and the aviator
            // skin has moved from DEFECT to THE_SILENT.
            VersionManager.Update();

            Unlocks now = Unlocks.Get();
            assertTrue(now.isPatreonSubscriber());
            assertFalse(now.hasBundle(PatreonBundle.bundleId));
            assertTrue(now.hasBundle(Winter2021Bundle.bundleId));
            assertTrue(now.hasBundle(Celebration100KBundle.bundleId));
            assertTrue(UIElements.Nameplates.heartslayer.HasUnlocked());
            assertTrue(now.hasSkin(AbstractPlayer.PlayerClass.THE_SILENT, SilentBlueAviatorSkin.SkinData.ID));
            assertFalse(now.hasSkin(AbstractPlayer.PlayerClass.DEFECT, SilentBlueAviatorSkin.SkinData.ID));

            // A current install is left as it is.
            Unlocks current = install(LorbeDexMod.version.toString());
            current.patreonLevel = Unlocks.PatreonLevel.B;
            current.Save();
            VersionManager.Update();
            assertFalse(Unlocks.Get().hasBundle(PatreonBundle.bundleId));
            install(LorbeDexMod.version.toString());
            return null;
        });
    }

    @Test
    void theLatestOnlineVersionIsReadFromTheVersionFile() throws Exception
    {
        // The fetch reads whatever url_latestVersionFile names, here a temp file's file: URI
        // holding version 7.1.2 as JSON.
        File online = File.createTempFile("LatestVersion", ".json");
        Files.write(online.toPath(), "{\"mainNum\":7,\"minorNum\":1,\"patchNum\":2}".getBytes());
        FileLocations.url_latestVersionFile = online.toURI().toString();

        // The refresh runs on its own, so latestOnlineVersion is polled every 20 ms for up to 5
        // seconds.
        VersionManager.RefreshLatestOnlineVersion();
        long end = System.currentTimeMillis() + 5000;
        while (!"7.1.2".equals(VersionManager.latestOnlineVersion.toString()) && System.currentTimeMillis() < end)
        {
            Thread.sleep(20);
        }
        assertEquals("7.1.2", VersionManager.latestOnlineVersion.toString());

        // An empty file is a failed fetch: the version stays as it was.
        // The fetch runs on its own thread, so the test waits for its failure line.
        Files.write(online.toPath(), new byte[0]);
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // System.out goes to a buffer with auto-flush to catch the failure line; the finally block
        // restores it even if the wait throws.
        System.setOut(new PrintStream(log, true));
        try {
            VersionManager.RefreshLatestOnlineVersion();
            end = System.currentTimeMillis() + 5000;
            while (!log.toString().contains("Could not get latest version") && System.currentTimeMillis() < end)
            {
                Thread.sleep(20);
            }
        } finally {
            System.setOut(out);
        }
        assertTrue(log.toString().contains("Could not get latest version"));
        // String.valueOf keeps the comparison from throwing if the field were null.
        assertEquals("7.1.2", String.valueOf(VersionManager.latestOnlineVersion));
    }
}
