/*
 * Plays trades between this player and a teammate Peer joined to a hosted session, over the P2P
 * request channel. HostRun joins the peer and then starts an Ironclad run. Each test drives this
 * side with clicks or key presses, reads what this side sent with mate.Receive and answers with
 * mate.Send. Because the peer's messages arrive asynchronously, each test waits with
 * GameWindow.await for the screen to react. The checks then look at the player's relics, deck,
 * potions, gold and trade status. end calls GameWindow.EndSessionAndRun after each test.
 */
package lorbeDex.screens.trading;

import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.StarterCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.potions.FirePotion;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.relics.CopperCoin;
import com.megacrit.cardcrawl.relics.StarterRelic;
import com.megacrit.cardcrawl.rooms.RestRoom;

import java.util.ArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import lorbeDex.GameWindow;
import lorbeDex.LorbeDexMod;
import lorbeDex.campfireOptions.TradeOption;
import lorbeDex.cards.CustomMultiplayerCard;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PPlayer;
import lorbeDex.network.P2P.P2PRequests;
import lorbeDex.network.Peer;
import lorbeDex.network.objects.items.NetworkCard;
import lorbeDex.network.objects.items.NetworkPotion;
import lorbeDex.network.objects.items.NetworkRelic;
import lorbeDex.screens.Screen;
import lorbeDex.screens.ScreenManager;
import lorbeDex.subscribers.TiSSubscribers;
import lorbeDex.subscribers.TiSTradingRulesSubscriber;

import static lorbeDex.screens.KeyboardSelectionTest.Logged;
import static lorbeDex.screens.KeyboardSelectionTest.Press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TradingTest
{
    /** A card that notes being traded, as a mod's card would react. */
    public static class TradedCard extends StarterCard implements CustomMultiplayerCard
    {
        /**
         * Static, so it counts onTraded calls across every test in the JVM; only the full-trade
         * test sends this card, which is why that test can expect exactly 1.
         */
        static int traded = 0;

        public TradedCard()
        {
            super("Gift", "Gift", "Traded.", 0, CardType.SKILL, CardColor.COLORLESS);
        }

        @Override
        public void onTraded()
        {
            traded++;
        }
    }

    /** Hosts a session the peer joins, and starts this player's run at its campfire. */
    static Peer HostRun() throws Exception
    {
        // The peer joins before the run starts; the run is then started with a fresh Ironclad, and
        // startRun receives null.
        Peer peer = Peer.JoinHostedGame(AbstractPlayer.PlayerClass.DEFECT);
        GameWindow.run(() -> {
            AbstractDungeon.player = new AbstractPlayer("THE IRONCLAD", AbstractPlayer.PlayerClass.IRONCLAD);
            AbstractDungeon.startRun(null);
            return null;
        });
        return peer;
    }

    @AfterEach
    void end() throws Exception
    {
        GameWindow.EndSessionAndRun();
    }

    @Test
    void aFullTradeAtTheCampfireSwapsWhatBothSidesOfferedOnceBothLockAndBarsNoLaterTrade() throws Exception
    {
        try (Peer mate = HostRun())
        {
            GameWindow.run(() -> {
                // This click opens the pre-trading screen and the next asks for a full trade,
                // which reaches the teammate as REQUESTED with the trade type in the third slot.
                GameWindow.click(1110, 540);
                assertInstanceOf(PreTradingScreen.class, ScreenManager.screen);
                GameWindow.click(960, 755);
                return null;
            });
            Object[] request = (Object[]) mate.Receive(P2PRequests.playerTradeStatus).object;
            assertEquals(P2PPlayer.TradingStatus.REQUESTED, request[0]);
            assertEquals(PreTradingScreen.TradeType.FULL, request[2]);

            // Answering TRADING accepts the trade; the screen switch happens later, so the test
            // waits on it instead of asserting at once.
            mate.Send(P2PRequests.playerTradeStatus, new Object[]{P2PPlayer.TradingStatus.TRADING, 0, PreTradingScreen.TradeType.FULL}, null);
            GameWindow.await(() -> ScreenManager.screen instanceof TradingScreen);

            GameWindow.run(() -> {
                // These clicks build this player's offer; the relic check below and the final gold
                // sum show it holds the starter relic and 5 gold, from the five clicks at
                // (1790,188).
                GameWindow.click(1170, 390);
                GameWindow.click(155, 985);
                GameWindow.click(960, 130);
                for (int i = 0; i < 5; i++) GameWindow.click(1790, 188);
                return null;
            });
            // The relic list is the first entry of the tradingRelics message, turned back into a
            // relic with ToStandard so its id can be read.
            ArrayList<?> offeredRelics = (ArrayList<?>) ((Object[]) mate.Receive(P2PRequests.tradingRelics).object)[0];
            assertEquals("Starter Relic", ((NetworkRelic) offeredRelics.get(0)).ToStandard().relicId);

            ArrayList<NetworkCard> cards = new ArrayList<>();
            cards.add(NetworkCard.Generate(new TradedCard()));
            ArrayList<NetworkPotion> potions = new ArrayList<>();
            potions.add(new NetworkPotion(new FirePotion()));
            // The teammate offers a TradedCard, a Fire Potion and 20 gold; gold is sent last, and
            // the test waits on it reaching teammate.gold.
            mate.Send(P2PRequests.tradingCards, new Object[]{cards, 0}, null);
            mate.Send(P2PRequests.tradingPotions, new Object[]{potions, 0}, null);
            mate.Send(P2PRequests.tradingGold, new Object[]{20, 0}, null);
            GameWindow.await(() -> TradingScreen.tradingScreen.teammate.gold == 20);

            GameWindow.run(() -> {
                // Locking this side sets player.locked at once, yet the trade only completes when
                // both sides have locked.
                GameWindow.click(960, 70);
                assertTrue(TradingScreen.tradingScreen.player.locked);
                return null;
            });
            while (!(boolean) ((Object[]) mate.Receive(P2PRequests.tradingLocked).object)[0]) Thread.yield();
            mate.Send(P2PRequests.tradingLocked, new Object[]{true, 0}, null);
            // The teammate's lock completes the trade, and the screen's static reference is
            // cleared.
            GameWindow.await(() -> TradingScreen.tradingScreen == null);

            GameWindow.run(() -> {
                AbstractPlayer p = AbstractDungeon.player;
                // After the swap the starter relic is gone, the received card is the last card of
                // the master deck, onTraded ran once, and gold is 99 - 5 + 20 = 114.
                assertFalse(p.hasRelic("Starter Relic"));
                assertEquals("Gift", p.masterDeck.group.get(p.masterDeck.group.size() - 1).cardID);
                assertEquals(1, TradedCard.traded);
                assertEquals(2, p.potions.size());
                assertEquals(99 - 5 + 20, p.gold);
                assertTrue(TradeOption.alreadyTraded);
                // A full trade leaves this player TRADED and the campfire free again, with nothing
                // selected.
                assertEquals(P2PPlayer.TradingStatus.TRADED, P2PManager.GetSelf().tradingStatus);
                assertFalse(((RestRoom) AbstractDungeon.getCurrRoom()).campfireUI.somethingSelected);
                return null;
            });
            // Sending TRADED from the teammate updates player 1's status; the message read
            // afterwards is this player's own TRADED status.
            mate.Send(P2PRequests.playerTradeStatus, new Object[]{P2PPlayer.TradingStatus.TRADED, null, PreTradingScreen.TradeType.FULL}, null);
            GameWindow.await(() -> P2PManager.GetPlayer(1).tradingStatus == P2PPlayer.TradingStatus.TRADED);
            assertEquals(P2PPlayer.TradingStatus.TRADED, ((Object[]) mate.Receive(P2PRequests.playerTradeStatus).object)[0]);

            // At a later campfire this player may trade again, and the teammate hears so.
            GameWindow.run(() -> {
                // A RestRoom is inserted at index 1 before the click at (1700,100), so arriving at
                // it clears alreadyTraded and sends IDLE to the teammate.
                AbstractDungeon.rooms.add(1, new RestRoom());
                GameWindow.click(1700, 100);
                assertFalse(TradeOption.alreadyTraded);
                return null;
            });
            assertEquals(P2PPlayer.TradingStatus.IDLE, ((Object[]) mate.Receive(P2PRequests.playerTradeStatus).object)[0]);

            // The shop's gold trade lists the teammate that traded at a campfire.
            GameWindow.run(() -> {
                // From there these clicks lead to the shop's trade and ask once more; this request
                // carries the GOLD type.
                GameWindow.click(1700, 100);
                GameWindow.click(1575, 375);
                GameWindow.click(960, 755);
                return null;
            });
            Object[] goldRequest = (Object[]) mate.Receive(P2PRequests.playerTradeStatus).object;
            assertEquals(P2PPlayer.TradingStatus.REQUESTED, goldRequest[0]);
            assertEquals(PreTradingScreen.TradeType.GOLD, goldRequest[2]);
        }
    }

    @Test
    void theKeysReachTheMembersOfTheTradingScreensRowsAndUseThemAsAClickDoes() throws Throwable
    {
        try (Peer mate = HostRun())
        {
            GameWindow.run(() -> {
                GameWindow.click(1110, 540);
                GameWindow.click(960, 755);
                return null;
            });
            // The REQUESTED message is read and dropped, since the first test already checks its
            // contents.
            mate.Receive(P2PRequests.playerTradeStatus);
            mate.Send(P2PRequests.playerTradeStatus, new Object[]{P2PPlayer.TradingStatus.TRADING, 0, PreTradingScreen.TradeType.FULL}, null);
            GameWindow.await(() -> ScreenManager.screen instanceof TradingScreen);
            TradingScreen screen = TradingScreen.tradingScreen;
            // iterables index 0 is the cards row and index 3 the gold row, each an ElementGroup
            // with a left and a right member.
            Screen.ElementGroup cards = (Screen.ElementGroup) screen.iterables.get(0);
            Screen.ElementGroup gold = (Screen.ElementGroup) screen.iterables.get(3);

            // Down then space reaches the cards row's left member and uses it as a click would,
            // which logs SELECT CARD and starts card selection.
            String log = Logged(() -> Press(GLFW.GLFW_KEY_DOWN, GLFW.GLFW_KEY_SPACE));
            assertTrue(log.contains("] SELECT CARD\n"));
            assertTrue(cards.left.kcSelected && screen.selectingCards);
            GameWindow.run(() -> {
                // Chooses in the grid screen directly: a deck card goes into selectedCards, and
                // isScreenUp is cleared so the grid counts as closed.
                AbstractDungeon.gridSelectScreen.selectedCards.add(AbstractDungeon.player.masterDeck.group.get(0));
                AbstractDungeon.isScreenUp = false;
                return null;
            });
            // The card slots are hidden once a card is chosen: their row has nothing to use.
            Press(GLFW.GLFW_KEY_SPACE);
            // The space press took the grid choice: card selection has ended with one card in
            // playerCards.
            assertFalse(screen.selectingCards);
            assertEquals(1, screen.playerCards.size());

            // With the card row hidden, three downs and a left move off the cards row and land on
            // the gold row's left member.
            Press(GLFW.GLFW_KEY_DOWN, GLFW.GLFW_KEY_DOWN, GLFW.GLFW_KEY_DOWN, GLFW.GLFW_KEY_LEFT);
            assertFalse(cards.left.kcSelected);
            assertTrue(gold.left.kcSelected);
            // Right moves to the gold row's right member, three spaces raise the offer to 3 gold,
            // and down leaves the row with neither member selected.
            Press(GLFW.GLFW_KEY_RIGHT, GLFW.GLFW_KEY_SPACE, GLFW.GLFW_KEY_SPACE, GLFW.GLFW_KEY_SPACE, GLFW.GLFW_KEY_DOWN);
            assertFalse(gold.left.kcSelected || gold.right.kcSelected);
            while ((int) ((Object[]) mate.Receive(P2PRequests.tradingGold).object)[0] != 3) Thread.yield();

            // This space locks this side; the teammate's lock then finishes the trade at 99 - 3 =
            // 96 gold, read back through GameWindow.run's return value.
            Press(GLFW.GLFW_KEY_SPACE);
            mate.Send(P2PRequests.tradingLocked, new Object[]{true, 0}, null);
            GameWindow.await(() -> TradingScreen.tradingScreen == null);
            assertEquals(99 - 3, (int) GameWindow.run(() -> AbstractDungeon.player.gold));
        }
    }

    @Test
    void aGoldTradeAskedByTheTeammateEndsIdleAndACancelClosesBothSides() throws Exception
    {
        try (Peer mate = HostRun())
        {
            // Here the teammate asks first; a gold request makes this side open the pre-trading
            // screen by itself.
            mate.Send(P2PRequests.playerTradeStatus, new Object[]{P2PPlayer.TradingStatus.REQUESTED, 0, PreTradingScreen.TradeType.GOLD}, null);
            GameWindow.await(() -> ScreenManager.screen instanceof PreTradingScreen);
            GameWindow.run(() -> {
                // Accepting opens the trading screen and sends TRADING back.
                GameWindow.click(960, 615);
                assertInstanceOf(TradingScreen.class, ScreenManager.screen);
                return null;
            });
            assertEquals(P2PPlayer.TradingStatus.TRADING, ((Object[]) mate.Receive(P2PRequests.playerTradeStatus).object)[0]);

            // The teammate gives 30 gold and locks before this side does; waiting on
            // teammate.locked makes sure both messages arrived before this player's lock click.
            mate.Send(P2PRequests.tradingGold, new Object[]{30, 0}, null);
            mate.Send(P2PRequests.tradingLocked, new Object[]{true, 0}, null);
            GameWindow.await(() -> TradingScreen.tradingScreen.teammate.locked);
            GameWindow.run(() -> {
                // This lock completes the trade within the click: 99 + 30 = 129 gold, and a gold
                // trade leaves the status IDLE rather than TRADED.
                GameWindow.click(960, 70);
                assertEquals(129, AbstractDungeon.player.gold);
                assertEquals(P2PPlayer.TradingStatus.IDLE, P2PManager.GetSelf().tradingStatus);
                return null;
            });

            // A second trade, cancelled by the teammate.
            mate.Send(P2PRequests.playerTradeStatus, new Object[]{P2PPlayer.TradingStatus.REQUESTED, 0, PreTradingScreen.TradeType.GOLD}, null);
            GameWindow.await(() -> ScreenManager.screen instanceof PreTradingScreen);
            GameWindow.run(() -> {
                GameWindow.click(960, 615);
                return null;
            });
            // An IDLE status from the teammate in the middle of a trade cancels it, closing the
            // screen and clearing TradingScreen.tradingScreen.
            mate.Send(P2PRequests.playerTradeStatus, new Object[]{P2PPlayer.TradingStatus.IDLE, 0, PreTradingScreen.TradeType.GOLD}, null);
            GameWindow.await(() -> ScreenManager.screen == null);
            assertNull(TradingScreen.tradingScreen);
        }
    }

    @Test
    void offersOutsideTheRulesAreMarkedAndCantBeLocked() throws Exception
    {
        // Trading rules that refuse any card with id Curse and any CopperCoin while allowing every
        // potion and gold amount.
        TiSTradingRulesSubscriber noCopper = new TiSTradingRulesSubscriber()
        {
            public boolean canTradeCard(AbstractCard card) { return !card.cardID.equals("Curse"); }
            public boolean canTradeRelic(AbstractRelic relic) { return !(relic instanceof CopperCoin); }
            public boolean canTradePotion(AbstractPotion potion) { return true; }
            public boolean canTradeGold(int amount) { return true; }
        };
        // The finally block unsubscribes these rules again, so later tests trade without them.
        LorbeDexMod.subscribe(noCopper);
        try (Peer mate = HostRun())
        {
            GameWindow.run(() -> {
                // A card the rules refuse gets a red Cannot be traded. suffix in rawDescription
                // when it is constructed.
                StarterCard curse = new StarterCard("Curse", "Curse", "Stays.", 0, AbstractCard.CardType.CURSE, AbstractCard.CardColor.CURSE);
                assertTrue(curse.rawDescription.endsWith("[#990F02]Cannot[] [#990F02]be[] [#990F02]traded.[]"));
                AbstractDungeon.player.relics.add(new CopperCoin());
                return null;
            });
            // Three frames pass before the relic tip is checked; index 1 is the coin, added after
            // the starter relic.
            GameWindow.frames(3);
            GameWindow.run(() -> {
                assertTrue(AbstractDungeon.player.relics.get(1).tips.get(0).body.endsWith("traded.[]"));

                // Opens the trading screen directly by setting the statics it reads, skipping the
                // request exchange.
                PreTradingScreen.tradeType = PreTradingScreen.TradeType.FULL;
                TradingScreen.tradingPlayer = P2PManager.GetPlayer(1);
                ScreenManager.Open(new TradingScreen());
                TradingScreen screen = TradingScreen.tradingScreen;
                // CanLock refuses while the teammate offers a starter relic, and while three
                // potions come in with none going out, until this player offers one of its own.
                screen.teammateRelics.add(new StarterRelic());
                assertFalse(screen.CanLock());
                screen.teammateRelics.clear();
                for (int i = 0; i < 3; i++) screen.teammatePotions.add(new FirePotion());
                assertFalse(screen.CanLock());
                screen.playerPotions.add(AbstractDungeon.player.potions.get(0));
                assertTrue(screen.CanLock());
                return null;
            });
        }
        finally
        {
            TiSSubscribers.subscribers.remove(noCopper);
        }
    }
}
