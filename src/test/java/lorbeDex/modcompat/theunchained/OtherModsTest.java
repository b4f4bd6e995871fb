/*
 * Checks support for other character mods: the Duelist's network preset, Marisa's ghost skin gated
 * behind a bundle unlock, and The Unchained's relay values, Thread of Ariadne and swing powers
 * while players are connected. Game steps run through GameWindow.run, and network traffic goes
 * through a Peer joined to the hosted game. After each test, end() ends the session and deletes
 * the unlocks file, because the first test unlocks a bundle.
 */
package lorbeDex.modcompat.theunchained;

import com.megacrit.cardcrawl.cards.StarterCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.BasicMonster;
import com.megacrit.cardcrawl.rooms.MonsterRoom;

import duelistmod.patches.TheDuelistEnum;
import duelistmod.variables.Colors;
import marisa.patches.ThModClassEnum;
import theUnchainedMod.cards.ThreadOfAriadne;
import theUnchainedMod.patches.RelayHelpers;
import theUnchainedMod.powers.FullSpinPower;
import theUnchainedMod.powers.SwingingPower;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSkin;

import lorbeDex.GameWindow;
import lorbeDex.actions.FakeDoubleTurnAction;
import lorbeDex.modcompat.duelistmod.characters.NetworkDuelist;
import lorbeDex.modcompat.theunchained.network.P2PRequests_Unchained;
import lorbeDex.monsters.CharacterEntity;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.Peer;
import lorbeDex.network.objects.entities.NetworkPower;
import lorbeDex.saves.objects.JSON.Unlocks;
import lorbeDex.skindex.bundles.GhostBundle;
import lorbeDex.util.FileLocations;
import lorbeDex.util.NetworkMessage;
import lorbeDex.util.UIElements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OtherModsTest
{
    @AfterEach
    void end() throws Exception
    {
        GameWindow.EndSessionAndRun();
        new java.io.File(FileLocations.unlocksFile).delete();
    }

    @Test
    void theDuelistIsOfferedAndMarisasSkinsAreUsableAsTheirUnlocksAllow() throws Exception
    {
        GameWindow.run(() -> {
            // The Duelist entity must use the gray card colour, the ID DLS and its own reward
            // nameplate, and must have a ghost skin and an energy orb.
            NetworkDuelist duelist = (NetworkDuelist) CharacterEntity.Get(TheDuelistEnum.THE_DUELIST, true);
            assertEquals(Colors.CARD_GRAY, duelist.GetCharColor());
            assertEquals("DLS", duelist.GetThreeLetterID());
            assertEquals(UIElements.Nameplates.reward_duelist, duelist.GetNameplateUnlock());
            assertNotNull(duelist.GetGhostSkin());
            assertNotNull(duelist.energyOrb);

            // Marisa's GHOST skin stays unusable until the ghost bundle is unlocked.
            PlayerSkin ghost = SkindexRegistry.getPlayerSkinByClassAndId(ThModClassEnum.MARISA, "GHOST");
            assertFalse(ghost.canUse());
            Unlocks.Get().unlockBundle(GhostBundle.bundleId);
            assertTrue(ghost.canUse());
            return null;
        });
    }

    @Test
    void relayChangesTravelToTheOthersOnceWithoutComingBack() throws Exception
    {
        try (Peer mate = Peer.JoinHostedGame(AbstractPlayer.PlayerClass.DEFECT))
        {
            BasicMonster louse = GameWindow.run(() -> {
                // Each of the six relay helpers called on monster M0 must send exactly one
                // message, in call order: three gains, then three losses.
                AbstractDungeon.player = new AbstractPlayer("THE IRONCLAD", AbstractPlayer.PlayerClass.IRONCLAD);
                AbstractDungeon.currRoom = new MonsterRoom();
                BasicMonster m = new BasicMonster();
                AbstractDungeon.currRoom.monsters.monsters.add(m);
                RelayHelpers.addRelay(3, m);
                RelayHelpers.addNextTurnRelayedDamage(4, m);
                RelayHelpers.addThisTurnRelayedDamage(5, m);
                RelayHelpers.loseRelay(1, true, m);
                RelayHelpers.loseNextTurnRelayedDamage(1, false, m);
                RelayHelpers.loseThisTurnRelayedDamage(1, false, m);
                return m;
            });
            String[] requests = {P2PRequests_Unchained.creatureAddedRelay, P2PRequests_Unchained.creatureAddedNextTurnRelayedDamage, P2PRequests_Unchained.creatureAddedThisTurnRelayedDamage,
                    P2PRequests_Unchained.creatureLostRelay, P2PRequests_Unchained.creatureLostNextTurnRelayedDamage, P2PRequests_Unchained.creatureLostThisTurnRelayedDamage};
            for (String request : requests)
            {
                // creatureSync messages can come in between and are skipped before each
                // comparison.
                NetworkMessage m = mate.Receive(null);
                while (m.request.equals("creatureSync")) m = mate.Receive(null);
                assertEquals(request, m.request);
                assertEquals("M0", ((Object[]) m.object)[0]);
            }

            // Teammate changes on M0: relay 3 − 1 + 10 − 2 = 10, next-turn damage 4 − 1 + 10 − 2 =
            // 11, this-turn damage 5 − 1 + 10 − 2 = 12. The wait is on this-turn damage because
            // its loss is sent last.
            mate.Send(P2PRequests_Unchained.creatureAddedRelay, new Object[]{"M0", 10}, null);
            mate.Send(P2PRequests_Unchained.creatureAddedNextTurnRelayedDamage, new Object[]{"M0", 10}, null);
            mate.Send(P2PRequests_Unchained.creatureAddedThisTurnRelayedDamage, new Object[]{"M0", 10}, null);
            mate.Send(P2PRequests_Unchained.creatureLostRelay, new Object[]{"M0", 2, true}, null);
            mate.Send(P2PRequests_Unchained.creatureLostNextTurnRelayedDamage, new Object[]{"M0", 2, true}, null);
            mate.Send(P2PRequests_Unchained.creatureLostThisTurnRelayedDamage, new Object[]{"M0", 2, true}, null);
            GameWindow.await(() -> RelayHelpers.thisTurnRelayedDamage.get(louse) == 12);
            assertEquals(10, (int) RelayHelpers.relay.get(louse));
            assertEquals(11, (int) RelayHelpers.nextTurnRelayedDamage.get(louse));

            GameWindow.run(() -> {
                // A marker sent after the teammate's six changes must be the next message that is
                // not a sync. That shows none of those changes was sent back to the teammate.
                P2PManager.SendData("marker");
                return null;
            });
            NetworkMessage next = mate.Receive(null);
            while (next.request.equals("creatureSync")) next = mate.Receive(null);
            assertEquals("marker", next.request);
        }
    }

    @Test
    void whileConnectedTheThreadIsAFakeDoubleTurnAndAnAllysSwingsActOnlyOnTheAlly() throws Exception
    {
        GameWindow.run(() -> {
            // Alone, the thread's use leaves one extra turn.
            AbstractDungeon.player = new AbstractPlayer("THE IRONCLAD", AbstractPlayer.PlayerClass.IRONCLAD);
            AbstractDungeon.player.masterDeck.addToTop(new StarterCard());
            new ThreadOfAriadne().use(AbstractDungeon.player, null);
            assertEquals(1, ThreadOfAriadne.extraTurns);
            return null;
        });
        try (Peer mate = Peer.JoinHostedGame(AbstractPlayer.PlayerClass.DEFECT))
        {
            GameWindow.run(() -> {
                // Connected, extraTurns stays at 1, and a FakeDoubleTurnAction heads the action
                // queue.
                new ThreadOfAriadne().use(AbstractDungeon.player, null);
                assertEquals(1, ThreadOfAriadne.extraTurns);
                assertInstanceOf(FakeDoubleTurnAction.class, AbstractDungeon.actionManager.actions.get(0));
                // Cleared so the empty-queue check below sees only actions queued by the powers.
                AbstractDungeon.actionManager.actions.clear();

                // Swinging and Full Spin on the ally, plus a network copy of the local Full Spin
                // rebuilt on the local player, must neither change the first deck card's misc nor
                // queue any action.
                CharacterEntity ally = P2PManager.GetPlayer(1).GetEntity();
                new SwingingPower(ally, 5);
                new FullSpinPower(ally, 4);
                new NetworkPower(LocalFullSpin()).ToStandard(AbstractDungeon.player, AbstractDungeon.player);
                assertEquals(0, AbstractDungeon.player.masterDeck.group.get(0).misc);
                assertTrue(AbstractDungeon.actionManager.actions.isEmpty());

                // Built on the local player, the same powers do act: the card's misc becomes 5,
                // and exactly one action is queued.
                new SwingingPower(AbstractDungeon.player, 5);
                new FullSpinPower(AbstractDungeon.player, 4);
                assertEquals(5, AbstractDungeon.player.masterDeck.group.get(0).misc);
                assertEquals(1, AbstractDungeon.actionManager.actions.size());
                return null;
            });
        }
    }

    /** The local player's Full Spin as it arrives in a network copy. */
    static FullSpinPower LocalFullSpin()
    {
        // Clearing before and after the constructor means only the power object is handed back.
        // Actions the constructor queued don't reach the caller's empty-queue check.
        AbstractDungeon.actionManager.actions.clear();
        FullSpinPower power = new FullSpinPower(AbstractDungeon.player, 2);
        AbstractDungeon.actionManager.actions.clear();
        return power;
    }
}
