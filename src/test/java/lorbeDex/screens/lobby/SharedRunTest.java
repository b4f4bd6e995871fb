/*
 * Plays a hosted multiplayer run end to end: the game hosts a lobby through its menus and a Peer
 * joins as the guest. The first test changes class, embarks, swaps creature state both ways,
 * enters a monster room and waits for the save file. The second test runs the first, ends that
 * session itself, then loads the newest compatible save and continues from the same floor. The
 * third wins a HELL run, leaves to the menu, and hosts again to see a fresh run begin.
 */
package lorbeDex.screens.lobby;

import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.powers.BackAttackPower;
import com.megacrit.cardcrawl.powers.StrengthPower;
import com.megacrit.cardcrawl.rooms.MonsterRoom;
import com.megacrit.cardcrawl.rooms.RestRoom;

import java.io.File;
import java.util.ArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import lorbeDex.GameWindow;
import lorbeDex.achievements.AchievementManager;
import lorbeDex.monsters.CharacterEntity;
import lorbeDex.network.P2P.P2PClientData;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PPlayer;
import lorbeDex.network.P2P.P2PRequests;
import lorbeDex.network.Peer;
import lorbeDex.network.objects.entities.NetworkPower;
import lorbeDex.network.objects.settings.GameSettings;
import lorbeDex.other.RoomDataManager;
import lorbeDex.patches.network.RoomEntryPatch;
import lorbeDex.saves.objects.JSON.PFPresetSave;
import lorbeDex.saves.objects.JSON.Unlocks;
import lorbeDex.saves.objects.MultiplayerGameSave;
import lorbeDex.screens.ScreenManager;
import lorbeDex.screens.misc.HellModeVictoryScreen;
import lorbeDex.ui.elements.mixed.BoxedLabel;
import lorbeDex.util.FileLocations;
import lorbeDex.util.SpireHelp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SharedRunTest
{

    /** From the main menu to a lobby this game hosts with the preset, joined by the peer. */
    static Peer HostLobby(GameSettings.Presets preset) throws Exception
    {
        // The port is stored in PFPresetSave before the clicks, so the lobby binds to it and the
        // guest can connect there.
        int port = Peer.FreePort();
        GameWindow.run(() -> {
            PFPresetSave.Get().port = port;
            GameWindow.click(1500, 610);
            assertInstanceOf(MPMenuScreen.class, ScreenManager.screen);
            GameWindow.click(960, 815);
            assertInstanceOf(MPHostPresetsScreen.class, ScreenManager.screen);
            // Only two preset rows are reachable: HELL at 660 and anything else at 820. Any other
            // preset would pick RECOMMENDED's row and fail the assertion that follows.
            GameWindow.click(700, preset == GameSettings.Presets.HELL ? 660 : 820);
            assertEquals(preset, MPHostPresetsScreen.settings.preset);
            GameWindow.click(960, 355);
            assertInstanceOf(MPLobbyScreen.class, ScreenManager.screen);
            return null;
        });
        Peer guest = Peer.Connect(port);
        P2PPlayer p = new P2PPlayer();
        p.username = "guest";
        p.playerClass = AbstractPlayer.PlayerClass.DEFECT;
        // The guest joins the same way Peer.JoinHostedGame does. The welcome must be read before
        // waiting for the host's list to hold two players.
        guest.Send(P2PRequests.join, p, null);
        guest.Receive(P2PRequests.welcome);
        GameWindow.await(() -> P2PManager.players.size() == 2);
        return guest;
    }

    @AfterEach
    void endTheRun() throws Exception
    {
        GameWindow.EndSessionAndRun();
    }

    @Test
    void theHostEmbarksThePartyWhichSeesEachOtherAndTheSameRoomsAndIsSaved() throws Exception
    {
        try (Peer guest = HostLobby(GameSettings.Presets.RECOMMENDED))
        {
            GameWindow.run(() -> {
                // One update runs before the check so that the lobby's elements include the guest
                // who just joined.
                ScreenManager.screen.update();
                assertTrue(ScreenManager.screen.frontLayer.elements.stream().anyMatch(e -> e instanceof BoxedLabel && "guest".equals(((BoxedLabel) e).text)));
                // The click changes the host's class to THE_SILENT, and the guest must receive
                // that change as changedPlayerData.
                GameWindow.click(510, 190);
                return null;
            });
            assertEquals(AbstractPlayer.PlayerClass.THE_SILENT, ((P2PPlayer) guest.Receive(P2PRequests.changedPlayerData).object).playerClass);

            GameWindow.run(() -> {
                GameWindow.click(1600, 95);
                return null;
            });
            // The embark message carries the client data whose gameID names the save file checked
            // at the end.
            P2PClientData data = (P2PClientData) guest.Receive(P2PRequests.embark).object;
            GameWindow.await(() -> CardCrawlGame.isInARun());
            GameWindow.run(() -> {
                assertEquals(AbstractPlayer.PlayerClass.THE_SILENT, AbstractDungeon.player.chosenClass);
                assertInstanceOf(RestRoom.class, AbstractDungeon.getCurrRoom());
                // Strength 2 and BackAttack are added to the host's own player. Only Strength is
                // expected to reach the guest, as checked below.
                AbstractDungeon.player.powers.add(new StrengthPower(AbstractDungeon.player, 2));
                AbstractDungeon.player.powers.add(new BackAttackPower(AbstractDungeon.player));
                return null;
            });

            ArrayList<NetworkPower> guestPowers = new ArrayList<>();
            guestPowers.add(new NetworkPower(new StrengthPower(null, 3)));
            // The guest's creature state is {50, 75, 6, powers}. Health 50 and block 6 must land
            // on teammate entity 1, and its single Strength 3 power, built with a null owner, must
            // be re-owned by that entity.
            guest.Send(P2PRequests.creatureSync, new Object[]{50, 75, 6, guestPowers}, null);
            GameWindow.await(() -> P2PManager.GetPlayer(1).GetEntity().currentHealth == 50);
            CharacterEntity teammate = P2PManager.GetPlayer(1).GetEntity();
            assertEquals(6, teammate.currentBlock);
            assertEquals(3, teammate.powers.get(0).amount);
            assertEquals(teammate, teammate.powers.get(0).owner);

            // Earlier creatureSync messages sent before the powers were added carry an empty list
            // and are skipped. The first one with powers must list only "Strength", so BackAttack
            // is not sent.
            Object[] sent = (Object[]) guest.Receive(P2PRequests.creatureSync).object;
            while (((ArrayList<?>) sent[3]).size() < 1) sent = (Object[]) guest.Receive(P2PRequests.creatureSync).object;
            assertEquals("[Strength]", ((ArrayList<?>) sent[3]).stream().map(p -> ((NetworkPower) p).powerID).collect(java.util.stream.Collectors.toList()).toString());

            GameWindow.run(() -> {
                // Two clicks must move the party into a MonsterRoom, with
                // RoomEntryPatch.infiniteCounter at 3.
                GameWindow.click(1700, 100);
                GameWindow.click(1700, 100);
                assertInstanceOf(MonsterRoom.class, AbstractDungeon.getCurrRoom());
                assertEquals(3, (int) RoomEntryPatch.infiniteCounter);
                return null;
            });
            // Room messages for earlier floors are skipped. The stored data for floor 3 must hold
            // two monsters.
            Object[] room = (Object[]) guest.Receive(P2PRequests.roomData).object;
            while (((lorbeDex.network.objects.rooms.NetworkLocation) room[0]).floor != 3) room = (Object[]) guest.Receive(P2PRequests.roomData).object;
            assertEquals(2, ((RoomDataManager.StorageFloor) room[1]).monsters.size());

            // The file named after the embark's gameID is polled every 20 ms, for up to five
            // seconds, until it exists.
            File save = new File(FileLocations.savesFolder, data.gameID + ".tis");
            long end = System.currentTimeMillis() + 5000;
            while (!save.exists() && System.currentTimeMillis() < end) Thread.sleep(20);
            assertTrue(save.exists());
        }
    }

    @Test
    void aSavedRunIsListedAndContinuedInTheNextSession() throws Exception
    {
        // Runs the whole first test, then ends its session by hand, so this test starts from the
        // save it left behind; the after-each hook runs again at the end.
        theHostEmbarksThePartyWhichSeesEachOtherAndTheSameRoomsAndIsSaved();
        endTheRun();
        Thread.sleep(300);

        GameWindow.run(() -> {
            ArrayList<MultiplayerGameSave> saves = MultiplayerGameSave.GetAllCompatibleSaves();
            // The newest save by saveTime is taken, and its highest room-cache key must be 3, the
            // floor reached.
            MultiplayerGameSave save = saves.stream().max(java.util.Comparator.comparingLong(m -> m.saveTime)).get();
            assertEquals(3, save.roomCache.keySet().stream().mapToInt(i -> i).max().getAsInt());

            // Loading as host must open the lobby. Embark then resumes on floor 3 as THE_SILENT
            // with the same two monsters.
            SpireHelp.Saves.LoadSave(save, true);
            assertInstanceOf(MPLobbyScreen.class, ScreenManager.screen);
            MPLobbyScreen.Embark();
            return null;
        });
        GameWindow.await(() -> CardCrawlGame.isInARun());
        GameWindow.run(() -> {
            assertEquals(3, AbstractDungeon.floorNum);
            assertEquals(AbstractPlayer.PlayerClass.THE_SILENT, AbstractDungeon.player.chosenClass);
            assertEquals(2, AbstractDungeon.getMonsters().monsters.size());
            return null;
        });
    }

    @Test
    void winningHellShowsTheHeartslayerVictoryCountsTowardsItsNameplateAndLeavesToTheMainMenuForANewRun() throws Exception
    {
        try (Peer guest = HostLobby(GameSettings.Presets.HELL))
        {
            GameWindow.run(() -> {
                GameWindow.click(1600, 95);
                return null;
            });
            GameWindow.await(() -> CardCrawlGame.isInARun());
            GameWindow.run(() -> {
                // On HELL, three clicks must reach HellModeVictoryScreen showing the HEARTSLAYER
                // skin and record the HELL achievement for IRONCLAD, the host's unchanged class.
                for (int i = 0; i < 3; i++) GameWindow.click(1700, 100);
                HellModeVictoryScreen victory = (HellModeVictoryScreen) ScreenManager.screen;
                assertNotNull(victory);
                assertEquals("HEARTSLAYER", victory.e.currentSkin.id);
                assertTrue(Unlocks.Get().achievements.contains(AchievementManager.HellAchievement(AbstractPlayer.PlayerClass.IRONCLAD)));

                // These two clicks must take the game out of the run.
                GameWindow.click(960, 135);
                GameWindow.click(1700, 100);
                assertFalse(CardCrawlGame.isInARun());
                return null;
            });
        }
        try (Peer guest = HostLobby(GameSettings.Presets.RECOMMENDED))
        {
            GameWindow.run(() -> {
                GameWindow.click(1600, 95);
                return null;
            });
            // The first creatureSync of the new lobby's run must report 80 in its health slot,
            // showing a new run began after the won one.
            assertEquals(80, ((Object[]) guest.Receive(P2PRequests.creatureSync).object)[0]);
        }
    }
}
