/*
 * Writes multiplayer save files straight into the saves folder, then checks how the save list and
 * a single save row treat them. Write serializes a HELL-preset save with the given id and version
 * to "<id>.tis" and returns the object, so a test can change it and write it again. The first test
 * covers listing, deletion, keeping newer saves, the mod-list check and falling back to a backup.
 * The second covers the warning on a row and its two-click delete.
 */
package lorbeDex.saves;

import com.evacipated.cardcrawl.modthespire.ModInfo;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import lorbeDex.GameWindow;
import lorbeDex.network.P2P.P2PClientData;
import lorbeDex.network.P2P.P2PPlayer;
import lorbeDex.network.objects.settings.GameSettings;
import lorbeDex.saves.objects.MultiplayerGameSave;
import lorbeDex.screens.ScreenManager;
import lorbeDex.screens.lobby.HostSavePickerScreen;
import lorbeDex.ui.elements.presets.MPSavedGameSlot;
import lorbeDex.util.FileLocations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class MultiplayerGameSaveTest
{
    /**
     * It is public so that other test classes can seed saves with it. The id is set both on the
     * client data and on the save itself, because the listing reads mpData.gameID.
     */
    public static MultiplayerGameSave Write(long id, String version) throws Exception
    {
        P2PClientData data = new P2PClientData(new GameSettings(GameSettings.Presets.HELL));
        data.gameID = id;
        MultiplayerGameSave save = new MultiplayerGameSave(id, "{}", data);
        save.version = version;
        // The player comes from FromPresets with its class forced to DEFECT.
        save.playerMPData = P2PPlayer.FromPresets();
        save.playerMPData.playerClass = AbstractPlayer.PlayerClass.DEFECT;
        Files.write(new File(FileLocations.savesFolder, id + ".tis").toPath(), save.ToByteArray());
        return save;
    }

    @Test
    void onlySavesOfThisVersionAndModListAreListedOlderAndBrokenOnesAreDeleted() throws Exception
    {
        GameWindow.run(() -> {
            // "6.4.13" is the version these tests treat as current. By the assertions below, 101
            // at that version is listed, 102 at an older version is deleted, and 103 at a newer
            // version is kept but not listed.
            Write(101, "6.4.13");
            Write(102, "6.0.0");
            Write(103, "9.0.0");
            // Save 104 matches the version but gains an extra mod entry and is written again, so
            // it differs from the running mod list and must not be listed.
            MultiplayerGameSave otherMods = Write(104, "6.4.13");
            ModInfo extra = new ModInfo();
            extra.ID = "another";
            extra.Version = "1";
            otherMods.modInfos.add(extra);
            Files.write(new File(FileLocations.savesFolder, "104.tis").toPath(), otherMods.ToByteArray());
            // Save 105 is unreadable and has no backup, so it must be deleted.
            Files.write(new File(FileLocations.savesFolder, "105.tis").toPath(), "not a save".getBytes());
            // A broken save whose backup is intact is loaded from the backup.
            Write(106, "6.4.13");
            // Save 106 is written properly, moved to the backup name, and then replaced by
            // garbage. It must still be listed, and the backup must survive.
            Files.move(new File(FileLocations.savesFolder, "106.tis").toPath(), new File(FileLocations.savesFolder, "106.tis.backUp").toPath());
            Files.write(new File(FileLocations.savesFolder, "106.tis").toPath(), "not a save".getBytes());

            // The ids are boxed as Long, so the checks need long literals such as 101L;
            // contains(101) would box an Integer and never match.
            java.util.List<Long> listed = new java.util.ArrayList<>();
            for (MultiplayerGameSave s : MultiplayerGameSave.GetAllCompatibleSaves()) listed.add(s.mpData.gameID);
            assertTrue(listed.contains(101L) && listed.contains(106L));
            assertTrue(new File(FileLocations.savesFolder, "106.tis.backUp").exists());
            assertFalse(listed.contains(103L) || listed.contains(104L));
            assertFalse(new File(FileLocations.savesFolder, "102.tis").exists());
            assertFalse(new File(FileLocations.savesFolder, "105.tis").exists());
            assertTrue(new File(FileLocations.savesFolder, "103.tis").exists());
            return null;
        });
    }

    @Test
    void aSaveRowWarnsOfOtherModVersionsAndDeletesOnTheSecondClick() throws Exception
    {
        GameWindow.run(() -> {
            Write(201, "6.4.13");
            // Load reads the save back from "201.tis" by its id string.
            MultiplayerGameSave loaded = new MultiplayerGameSave("201").Load();
            MPSavedGameSlot row = new MPSavedGameSlot(loaded, 200, 500);
            // A save that matches the running mods gets no error text. Setting ascension to 0 must
            // remove the ascension icon from a new row.
            assertNull(row.err);
            assertNotNull(row.ascensionText);
            loaded.mpData.settings.ascensionLevel = 0;
            assertNull(new MPSavedGameSlot(loaded, 200, 500).ascensionIcon);

            // This indexes modInfos at 0, so the written save must hold at least one mod. A
            // different version on it must make a new row carry a warning.
            loaded.modInfos.get(0).Version = "0.0.1";
            assertNotNull(new MPSavedGameSlot(loaded, 200, 500).err);

            // The test treats (1612, 560) as the delete icon of the row built at 200, 500. The
            // first click leaves the file in place, the second deletes it and opens
            // HostSavePickerScreen, and Close then clears that screen for the next test.
            com.megacrit.cardcrawl.helpers.input.InputHelper.mX = 1612;
            com.megacrit.cardcrawl.helpers.input.InputHelper.mY = 560;
            com.megacrit.cardcrawl.helpers.input.InputHelper.justClickedLeft = true;
            row.update();
            assertTrue(new File(FileLocations.savesFolder, "201.tis").exists());
            com.megacrit.cardcrawl.helpers.input.InputHelper.justClickedLeft = true;
            row.update();
            assertFalse(new File(FileLocations.savesFolder, "201.tis").exists());
            assertInstanceOf(HostSavePickerScreen.class, ScreenManager.screen);
            ScreenManager.Close();
            return null;
        });
    }
}
