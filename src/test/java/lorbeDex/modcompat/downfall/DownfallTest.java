/*
 * Checks, in a running game window with a joined test peer, that the seven Downfall characters are
 * offered with their network looks and that Downfall mechanics are shared correctly between
 * players. Game-side steps go through GameWindow.run, which hands back the lambda's result. The
 * Peer from Peer.JoinHostedGame stands for a teammate: Receive reads what the local game sent, and
 * Send injects a teammate message. The effect of an injected message is then waited for with
 * GameWindow.await. The player, room and P2P player list touched here are static game state, so
 * end() ends the session after every test.
 */
package lorbeDex.modcompat.downfall;

import champ.ChampChar;
import collector.powers.DoomPower;
import downfall.downfallMod;
import downfall.monsters.FleeingMerchant;
import downfall.monsters.NeowBoss;
import gremlin.characters.GremlinCharacter;
import gremlin.patches.GremlinEnum;
import guardian.relics.GemstoneGun;
import sneckomod.TheSnecko;
import theHexaghost.TheHexaghost;

import com.badlogic.gdx.graphics.Color;
import com.megacrit.cardcrawl.actions.common.LoseHPAction;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.input.InputHelper;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.monsters.BasicMonster;
import com.megacrit.cardcrawl.rooms.AbstractRoom;
import com.megacrit.cardcrawl.rooms.MonsterRoom;


import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import skindex.SkindexGame;
import skindex.modcompat.downfall.skins.player.hexaghost.HexaghostChanSkin;
import skindex.registering.SkindexRegistry;

import lorbeDex.GameWindow;
import lorbeDex.RecordingBatch;
import lorbeDex.modcompat.downfall.characters.NetworkChamp;
import lorbeDex.modcompat.downfall.characters.NetworkGremlins;
import lorbeDex.modcompat.downfall.characters.NetworkHexaghost;
import lorbeDex.modcompat.downfall.patches.DownfallMapSelectionPatches;
import lorbeDex.modcompat.downfall.skins.gremlins.GremlinsGlitchSkin;
import lorbeDex.modcompat.downfall.skins.hexaghost.HexaghostSunshineSkin;
import lorbeDex.modcompat.downfall.skins.snecko.SneckoRainbowSkin;
import lorbeDex.monsters.CharacterEntity;
import lorbeDex.monsters.playerChars.NetworkCharPreset;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PRequests;
import lorbeDex.network.Peer;
import lorbeDex.network.objects.entities.NetworkMonster;
import lorbeDex.network.objects.rooms.NetworkLocation;
import lorbeDex.network.objects.settings.GameSettings;
import lorbeDex.patches.monsters.MonsterFieldPatches;
import lorbeDex.screens.lobby.MPLobbyScreen;
import lorbeDex.subscribers.invokers.TiSTradingRulesInvoker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DownfallTest
{
    @AfterEach
    void end() throws Exception
    {
        // Runs after every test, failed ones included, because each test leaves the static dungeon
        // player, room, P2P players or skins changed, and the next test must not start from them.
        GameWindow.EndSessionAndRun();
    }

    @Test
    void theSevenCharactersAreOfferedWithTheirLooksAndTheModsRulesAndSettingsAreOn() throws Exception
    {
        GameWindow.run(() -> {
            // Each of the seven Downfall classes must yield a NetworkCharPreset whose wrapped
            // character has that class, with an ID of exactly three characters and a non-null
            // ghost skin, energy orb, basic nameplate icon, colour and unlock nameplate.
            AbstractPlayer.PlayerClass[] classes = {ChampChar.Enums.THE_CHAMP, collector.CollectorChar.Enums.THE_COLLECTOR, GremlinEnum.GREMLIN, guardian.patches.GuardianEnum.GUARDIAN, TheHexaghost.Enums.THE_SPIRIT, slimebound.patches.SlimeboundEnum.SLIMEBOUND, TheSnecko.Enums.THE_SNECKO};
            for (AbstractPlayer.PlayerClass c : classes)
            {
                // Passing true asks for a newly built entity rather than the registered one, as
                // CharacterEntityTest shows for the Silent.
                NetworkCharPreset e = (NetworkCharPreset) CharacterEntity.Get(c, true);
                assertEquals(c, e.character.chosenClass);
                assertEquals(3, e.GetThreeLetterID().length());
                assertNotNull(e.GetGhostSkin());
                assertNotNull(e.energyOrb);
                assertNotNull(e.GetNameplateIcon("basic"));
                assertNotNull(e.GetCharColor());
                assertNotNull(e.GetNameplateUnlock());
            }
            // The Champ's IRONCHAMP player skin must be registered with Skindex under the Champ
            // class.
            assertNotNull(SkindexRegistry.getPlayerSkinByClassAndId(ChampChar.Enums.THE_CHAMP, "IRONCHAMP"));

            // The Downfall trading rules must refuse the Gemstone Gun relic, and the Hell preset
            // must turn the Downfall map setting off.
            assertFalse(TiSTradingRulesInvoker.canTradeRelic(new GemstoneGun()));
            assertFalse(new GameSettings(GameSettings.Presets.HELL).getSetting(DownfallMapSelectionPatches.downfallMapSetting));
            return null;
        });
    }

    @Test
    void theHexaghostsBodyTurnsAsItsRoomAndSkinSayAndItsMaskTravels() throws Exception
    {
        try (Peer mate = Peer.JoinHostedGame(TheHexaghost.Enums.THE_SPIRIT))
        {
            GameWindow.run(() -> {
                // The target rotation speed is only read after a render, so every check renders
                // first. It is 20 with no room, 100 once the room is a MonsterRoom in the COMBAT
                // phase, and back to 20 in that same combat once the Sunshine skin is loaded.
                NetworkHexaghost e = (NetworkHexaghost) CharacterEntity.Get(TheHexaghost.Enums.THE_SPIRIT, true);
                RecordingBatch sb = new RecordingBatch();
                sb.begin();
                e.render(sb);
                assertEquals(20, e.body.targetRotationSpeed, 0.01);
                AbstractDungeon.currRoom = new MonsterRoom();
                AbstractDungeon.currRoom.phase = AbstractRoom.RoomPhase.COMBAT;
                e.render(sb);
                assertEquals(100, e.body.targetRotationSpeed, 0.01);
                new HexaghostSunshineSkin().loadOnEntity(e);
                e.render(sb);
                assertEquals(20, e.body.targetRotationSpeed, 0.01);
                sb.end();
                // The fake combat room is removed again before the mask click is tried.
                AbstractDungeon.currRoom = null;

                // Setting the local player's class and skin makes GetEntity give a
                // NetworkHexaghost in the Hexaghost Chan skin. A left click at (500, 500), the
                // point its hitbox was moved to, must set masked during update.
                P2PManager.GetSelf().playerClass = TheHexaghost.Enums.THE_SPIRIT;
                P2PManager.GetSelf().skinID = HexaghostChanSkin.SkinData.ID;
                NetworkHexaghost mine = (NetworkHexaghost) P2PManager.GetSelf().GetEntity();
                mine.hb.move(500, 500);
                InputHelper.mX = 500;
                InputHelper.mY = 500;
                InputHelper.justClickedLeft = true;
                mine.update();
                // Cleared straight after the update so later frames don't see the same click
                // again.
                InputHelper.justClickedLeft = false;
                assertTrue(mine.masked);
                return null;
            });
            // The local mask change must reach the teammate as playerExtraData whose first element
            // is the mask sync ID.
            Object[] sent = (Object[]) mate.Receive(P2PRequests.playerExtraData).object;
            assertEquals(NetworkHexaghost.maskSyncID, sent[0]);

            // The reverse direction: the same message from the teammate must leave player 1's
            // entity, the teammate's, masked.
            mate.Send(P2PRequests.playerExtraData, new Object[]{NetworkHexaghost.maskSyncID, true}, null);
            GameWindow.await(() -> ((NetworkHexaghost) P2PManager.GetPlayer(1).GetEntity()).masked);
        }
    }

    @Test
    void gremlinSwapsAreSentAndShownAndAGlitchWornOnEmbarkingIsUnlocked() throws Exception
    {
        try (Peer mate = Peer.JoinHostedGame(GremlinEnum.GREMLIN))
        {
            GameWindow.run(() -> {
                // Only this first character is made the dungeon player. The two messages checked
                // below are its swap to fat and its change to Nob, received in that call order.
                GremlinCharacter gremlins = new GremlinCharacter("GREMLINS");
                AbstractDungeon.player = gremlins;
                gremlins.swapBody("fat", "idle");
                gremlins.becomeNob();
                new GremlinCharacter("OTHER").swapBody("wizard", "idle");
                return null;
            });
            assertEquals("[fat, idle]", java.util.Arrays.toString((Object[]) mate.Receive("downfall_gremlinsChange").object));
            assertEquals("[nob, animation]", java.util.Arrays.toString((Object[]) mate.Receive("downfall_gremlinsChange").object));

            // A swap sent by the teammate must be applied to player 1's NetworkGremlins entity,
            // seen in its currentGremlin.
            mate.Send("downfall_gremlinsChange", new Object[]{"shield", "idle"}, null);
            GameWindow.await(() -> "shield".equals(((NetworkGremlins) P2PManager.GetPlayer(1).GetEntity()).currentGremlin));

            GameWindow.run(() -> {
                // The Glitch skin can't be used before the player embarks wearing it. Embark
                // unlocks it at once, and the run then starts, which shows as a current room
                // appearing.
                P2PManager.GetSelf().playerClass = GremlinEnum.GREMLIN;
                P2PManager.GetSelf().skinID = GremlinsGlitchSkin.SkinData.ID;
                assertFalse(P2PManager.GetSelf().GetSkin().canUse());
                MPLobbyScreen.Embark();
                assertTrue(P2PManager.GetSelf().GetSkin().canUse());
                return null;
            });
            GameWindow.await(() -> AbstractDungeon.getCurrRoom() != null);
        }
    }

    @Test
    void anotherPlayersChampStanceShowsNoTechniqueWhileConnected() throws Exception
    {
        try (Peer mate = Peer.JoinHostedGame(ChampChar.Enums.THE_CHAMP))
        {
            GameWindow.run(() -> {
                // The Champ here is the character held by a network entity, not the local player.
                ChampChar champ = (ChampChar) ((NetworkChamp) CharacterEntity.Get(ChampChar.Enums.THE_CHAMP, true)).character;
                RecordingBatch sb = new RecordingBatch();
                sb.begin();
                // With an Ironclad as the local player, the Champ's stance must draw nothing for
                // its technique trigger. Once the same Champ is the dungeon player, the draw count
                // must rise.
                AbstractDungeon.player = new AbstractPlayer("THE IRONCLAD", AbstractPlayer.PlayerClass.IRONCLAD);
                champ.stance.renderTechniqueTriggerUI(sb);
                assertEquals(0, sb.vertexDraws);
                AbstractDungeon.player = champ;
                champ.stance.renderTechniqueTriggerUI(sb);
                sb.end();
                assertNotEquals(0, sb.vertexDraws);
                return null;
            });
        }
    }

    @Test
    void theFleeingMerchantsHpIsSharedScaledAndSetByTheLobbyOwner() throws Exception
    {
        GameWindow.run(() -> {
            // The run is started before the teammate joins, so the merchant HP exists for one
            // player when the join rescales it.
            AbstractDungeon.player = new AbstractPlayer("THE IRONCLAD", AbstractPlayer.PlayerClass.IRONCLAD);
            AbstractDungeon.startRun(null);
            return null;
        });
        try (Peer mate = Peer.JoinHostedGame(AbstractPlayer.PlayerClass.DEFECT))
        {
            // The run was on when the teammate joined: 400 HP for one player is 600 for two.
            assertEquals(600, FleeingMerchant.CURRENT_HP);
            GameWindow.run(() -> {
                // After a merchant turn and a new game start, the teammate must be sent the
                // current HP, 600, and the local value must stay 600.
                FleeingMerchant merchant = new FleeingMerchant();
                merchant.nextMove = 99;
                merchant.takeTurn();
                downfallMod.instance.receiveStartGame();
                return null;
            });
            assertEquals(600, mate.Receive("downfall_setMerchantHP").object);
            assertEquals(600, FleeingMerchant.CURRENT_HP);

            // A value from the teammate is stored as given, with no scaling: 250 is sent and 250
            // is kept.
            mate.Send("downfall_setMerchantHP", 250, null);
            GameWindow.await(() -> FleeingMerchant.CURRENT_HP == 250);
        }
        // When the teammate leaves, the HP scales back to one player's share.
        GameWindow.await(() -> P2PManager.players.size() == 1);
        // Leaving applies the inverse of the 2:3 join ratio: 250 × 2 / 3 = 166.67, kept as 166.
        assertEquals(166, FleeingMerchant.CURRENT_HP);
    }

    @Test
    void aMonsterSpawnedIntoAnotherPlayersNeowFightJoinsOnceAndDoomsHpLossIsNotShared() throws Exception
    {
        try (Peer mate = Peer.JoinHostedGame(AbstractPlayer.PlayerClass.DEFECT))
        {
            GameWindow.run(() -> {
                // Neow's turn spawns a minion. Once the action queue runs, the spawn must reach
                // the teammate as monsterSpawned with the NetworkMonster as second element, named
                // Neow's Minion.
                AbstractDungeon.player = new AbstractPlayer("THE IRONCLAD", AbstractPlayer.PlayerClass.IRONCLAD);
                AbstractDungeon.currRoom = new AbstractRoom() {};
                AbstractDungeon.currRoom.monsters.monsters.add(new NeowBoss());
                AbstractDungeon.currRoom.monsters.monsters.get(0).takeTurn();
                AbstractDungeon.actionManager.update();
                return null;
            });
            Object[] spawned = (Object[]) mate.Receive(P2PRequests.monsterSpawned).object;
            assertEquals("Neow's Minion", ((NetworkMonster) spawned[1]).ToStandard().name);

            // Built on the game side so that the location matches the current room and action, as
            // NetworkObjectsTest checks for a fresh NetworkLocation.
            NetworkLocation here = GameWindow.run(NetworkLocation::new);
            BasicMonster theirs = new BasicMonster("Wisp", "Wisp", 8, AbstractMonster.EnemyType.NORMAL);
            // A fixed unique ID makes both spawn messages below describe the same monster.
            MonsterFieldPatches.MonsterFieldPatcher.uniqueID.set(theirs, "their-wisp");
            mate.Send(P2PRequests.monsterSpawned, new Object[]{here, new NetworkMonster(theirs)}, null);
            mate.Send(P2PRequests.monsterSpawned, new Object[]{here, new NetworkMonster(theirs)}, null);
            mate.Send("sync", null, null);
            // Neow, his minion and one wisp make three. The second spawn of the same monster must
            // not add a fourth, which is checked again two frames later so a late addition would
            // also be caught.
            GameWindow.await(() -> AbstractDungeon.getMonsters().monsters.size() == 3);
            GameWindow.frames(2);
            assertEquals(3, GameWindow.run(() -> AbstractDungeon.getMonsters().monsters.size()));

            GameWindow.run(() -> {
                // Index 2 is the wisp, so its UID is M2. Doom's explosion must send no HP message,
                // so the first monsterHP message checked below is the one that follows the later
                // LoseHPAction.
                AbstractMonster wisp = AbstractDungeon.getMonsters().monsters.get(2);
                new DoomPower(wisp, 5).explode();
                AbstractDungeon.actionManager.update();
                AbstractDungeon.actionManager.addToBottom(new LoseHPAction(wisp, null, 1));
                AbstractDungeon.actionManager.update();
                return null;
            });
            assertEquals("[M2, 2]", java.util.Arrays.toString((Object[]) mate.Receive(P2PRequests.monsterHP).object));
        }
    }

    @Test
    void theRainbowSnecksColourCyclesAsItIsWornAndTintsItsWearer() throws Exception
    {
        GameWindow.run(() -> {
            // With the Rainbow skin active, 2000 snecko updates must move the skin's renderColor
            // away from its start. cpy keeps the before value from changing along with the live
            // colour.
            TheSnecko snecko = new TheSnecko("THE SNECKO", TheSnecko.Enums.THE_SNECKO);
            AbstractDungeon.player = snecko;
            SkindexGame.activePlayerSkin = SkindexRegistry.getPlayerSkinByClassAndId(TheSnecko.Enums.THE_SNECKO, SneckoRainbowSkin.SkinData.ID);
            Color before = SkindexGame.activePlayerSkin.renderColor.cpy();
            for (int i = 0; i < 2000; i++) snecko.update();
            assertNotEquals(before, SkindexGame.activePlayerSkin.renderColor);

            // Rendering must draw first in the skin's current colour, while the snecko's own tint
            // stays white.
            RecordingBatch sb = new RecordingBatch();
            snecko.render(sb);
            assertEquals(SkindexGame.activePlayerSkin.renderColor, sb.drawnColors.get(0));
            assertEquals(Color.WHITE, snecko.tint.color);
            return null;
        });
    }
}
