/*
 * Runs a trading screen where the local player offers cards, relics, potions and gold to one
 * networked teammate, mirrors every change over P2P messages, and carries out the exchange once
 * both sides are locked. init builds the shared layout, lock button and cancel button, then adds
 * either the full item layout or only the gold controls, depending on PreTradingScreen.tradeType.
 * Each local offer is held twice: as game objects in the player* lists for drawing and removal,
 * and as network objects in the player TradingSide that is sent. Changing any offer clears both
 * lock flags and sends an unlocked status, so Trade only runs after both players lock the same
 * final state.
 */
package lorbeDex.screens.trading;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.CardGroup;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.SaveHelper;
import com.megacrit.cardcrawl.helpers.TipHelper;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.rooms.RestRoom;
import com.megacrit.cardcrawl.saveAndContinue.SaveFile;
import com.megacrit.cardcrawl.vfx.cardManip.PurgeCardEffect;
import com.megacrit.cardcrawl.vfx.cardManip.ShowCardAndObtainEffect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

import lorbeDex.campfireOptions.TradeOption;
import lorbeDex.cards.CustomMultiplayerCard;
import lorbeDex.network.P2P.P2PCallbacks;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PMessageSender;
import lorbeDex.network.P2P.P2PPlayer;
import lorbeDex.network.objects.items.NetworkCard;
import lorbeDex.network.objects.items.NetworkPotion;
import lorbeDex.network.objects.items.NetworkRelic;
import lorbeDex.screens.Screen;
import lorbeDex.screens.ScreenManager;
import lorbeDex.screens.misc.PotionSelectScreen;
import lorbeDex.screens.misc.RelicSelectScreen;
import lorbeDex.subscribers.invokers.TiSTradingRulesInvoker;
import lorbeDex.ui.elements.Renderable;
import lorbeDex.ui.elements.mixed.BoxedLabel;
import lorbeDex.ui.elements.useable.Clickable;
import lorbeDex.ui.elements.useable.Toggle;
import lorbeDex.util.Reflection;
import lorbeDex.util.SpireHelp;
import lorbeDex.util.SpireVariables;
import lorbeDex.util.UIElements;

/**
 * The screen object is the single active trade. The static fields below link it to the
 * selection-screen callbacks and are cleared when it closes.
 */
public class TradingScreen extends Screen
{

    /**
     * Points at the live instance from the end of init until CloseScreen. The relic and potion
     * selection callbacks are anonymous subclasses of other screens, so they reach this screen
     * through this field rather than through an outer reference.
     */
    public static TradingScreen tradingScreen;

    /**
     * Peer whose id addresses every trading message. Click handlers dereference it, so it must be
     * set before the screen takes input.
     */
    public static P2PPlayer tradingPlayer;

    //Side classes
    public TradingSide player, teammate;

    /**
     * Local offer as game objects, kept in step with the matching lists in the player side.
     * Rendering reads these lists, and Trade removes these cards from the deck.
     */
    public ArrayList<AbstractCard> playerCards;
    public ArrayList<AbstractRelic> playerRelics;
    public ArrayList<AbstractPotion> playerPotions;
    /**
     * Coin sprites for the local gold pile. GenerateGold fills it with 50 sprites, and render
     * shows one sprite for every 2 gold offered.
     */
    public ArrayList<Renderable> playerGold;

    /**
     * Incoming offer as game objects. It drives the lower half of the screen and the three
     * receiving checks behind CanLock.
     */
    public ArrayList<AbstractCard> teammateCards;
    public ArrayList<AbstractRelic> teammateRelics;
    public ArrayList<AbstractPotion> teammatePotions;
    public ArrayList<Renderable> teammateGold;

    /**
     * True while the game's grid select screen is open for picking cards. update and render do
     * nothing here until CheckIfCardsSelected sees the grid close.
     */
    public boolean selectingCards;

    @Override
    public void init()
    {
        // Layers are drawn in the order they are added, so the dividers sit above the background
        // and below the controls added later.
        background = new Renderable(UIElements.Trading.background);
        frontLayer.Add(new Renderable(UIElements.Trading.divider));
        // The divider image is chosen on every frame, so it turns green as soon as the player's
        // lock flag is set, with no extra event.
        frontLayer.Add(new Renderable(UIElements.Trading.divider_player_red)
        {
            @Override
            public void render(SpriteBatch sb)
            {
                image = player.locked ? UIElements.Trading.divider_player_green : UIElements.Trading.divider_player_red;
                super.render(sb);
            }
        });
        frontLayer.Add(new Renderable(UIElements.Trading.divider_teammate_red)
        {
            @Override
            public void render(SpriteBatch sb)
            {
                image = teammate.locked ? UIElements.Trading.divider_teammate_green : UIElements.Trading.divider_teammate_red;
                super.render(sb);
            }
        });

        // Every field is reset here, so a reopened screen starts with empty offers and both sides
        // unlocked.
        selectingCards = false;

        player = new TradingSide();
        teammate = new TradingSide();

        playerCards = new ArrayList<>();
        playerRelics = new ArrayList<>();
        playerPotions = new ArrayList<>();
        playerGold = new ArrayList<>();

        teammateCards = new ArrayList<>();
        teammateRelics = new ArrayList<>();
        teammatePotions = new ArrayList<>();
        teammateGold = new ArrayList<>();

        // Only the FULL and GOLD types add content. Any other type gets just the lock and cancel
        // controls. FULL calls InitGold itself with an offset of 710, which moves the gold
        // controls right of the item slots. GOLD uses an offset of 0.
        if(PreTradingScreen.tradeType == PreTradingScreen.TradeType.FULL)
            InitFull();
        else if(PreTradingScreen.tradeType == PreTradingScreen.TradeType.GOLD)
            InitGold(0);

        // Lock toggle. It can only be clicked while CanLock holds, so a player cannot lock onto
        // incoming items that would break the relic, potion or card rules.
        AddIterable(new Clickable(ui.button_large, 650, 17, 620, 110)
        {

            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                // CanLock is checked again on click because the teammate's offer can change
                // between the frame that enabled the button and the click itself.
                if(CanLock())
                {
                    player.locked = !player.locked;
                    // The teammate sees the new flag through this message. Its copy of this side's
                    // lock state is kept outside this screen.
                    P2PMessageSender.Send_TradingChangedStatus(player.locked, tradingPlayer.id);
                    // If the teammate is already locked, this lock completes the trade at once.
                    // Otherwise, and on an unlock, the trade waits for both.
                    if(player.locked && teammate.locked) Trade();
                }
            }

            @Override
            public boolean IsClickable()
            {
                return CanLock();
            }

            @Override
            public String GetSelectedLine()
            {
                return player.locked ? "UNLOCK" : "LOCK";
            }

            @Override
            public String GetInteractLine()
            {
                return player.locked ? "LOCKED" : "UNLOCKED";
            }
        });
        // Label drawn over the same rectangle as the lock button. Its text is refreshed every
        // frame, so it always names the action the next click will take.
        frontLayer.Add(new BoxedLabel("LOCK", 650, 17, 620, 110)
        {
            @Override
            public void update()
            {
                super.update();
                if(player.locked) SetText("UNLOCK");
                else SetText("LOCK");
            }
        });
        // Cancel sends IDLE to the trading partner and closes the screen without touching any
        // items or gold.
        AddIterable(new Clickable(ui.button_small_decline, 1766, 920)
        {
            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                P2PMessageSender.Send_ChangedPlayerTradeStatus(P2PPlayer.TradingStatus.IDLE, tradingPlayer.id);
                CloseScreen();
            }

            @Override
            public String GetSelectedLine()
            {
                return "CANCEL TRADE";
            }

            @Override
            public String GetInteractLine()
            {
                return null;
            }
        });

        tradingScreen = this;
    }

    /**
     * Adds the full item layout. Each item area has a transparent hitbox that reopens selection
     * once something is chosen, plus placeholder slots that show only while nothing is chosen. A
     * slot at index n needs the matching trading max above n and the player to own more than n
     * such items. For example, cardTradingMax 2 with a 5-card deck shows the left and middle card
     * slots but not the right one.
     */
    public void InitFull()
    {
        //Player Cards
        frontLayer.Add(
                new Clickable(UIElements.transparentBackground, 132, 143, 891, 416)
                {
                    @Override
                    public void OnLeftClick()
                    {
                        super.OnLeftClick();
                        // Both locks are cleared before reselecting, because the selection can
                        // change what the teammate would receive.
                        player.locked = false;
                        teammate.locked = false;
                        P2PMessageSender.Send_TradingChangedStatus(false, tradingPlayer.id);
                        SelectCards();
                    }

                    @Override
                    public void update()
                    {
                        // Skipping update while no cards are picked keeps this hitbox inert, so
                        // the placeholder slots beneath it take the clicks instead.
                        if(playerCards.isEmpty()) return;
                        super.update();
                    }
                });
        ElementGroup cards = new ElementGroup();
        cards.left = new Clickable(UIElements.Trading.card, 141, 161)
        {
            @Override
            public void update()
            {
                // The left slot needs cardTradingMax of at least 1 and at least one card in the
                // deck. The middle and right slots raise both thresholds by one per position.
                active = playerCards.isEmpty() && P2PManager.data.settings.cardTradingMax > 0 && AbstractDungeon.player.masterDeck.group.size() > 0;
                super.update();
            }

            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                player.locked = false;
                teammate.locked = false;
                P2PMessageSender.Send_TradingChangedStatus(false, tradingPlayer.id);
                SelectCards();
            }

            @Override
            public String GetSelectedLine()
            {
                return "SELECT CARD";
            }

            @Override
            public String GetInteractLine()
            {
                return null;
            }
        };
        cards.middle = new Clickable(UIElements.Trading.card, 441, 148)
        {
            @Override
            public void update()
            {
                active = playerCards.isEmpty() && P2PManager.data.settings.cardTradingMax > 1 && AbstractDungeon.player.masterDeck.group.size() > 1;
                super.update();
            }

            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                player.locked = false;
                teammate.locked = false;
                P2PMessageSender.Send_TradingChangedStatus(false, tradingPlayer.id);
                SelectCards();
            }
        };
        cards.right = new Clickable(UIElements.Trading.card, 741, 161)
        {
            @Override
            public void update()
            {
                active = playerCards.isEmpty() && P2PManager.data.settings.cardTradingMax > 2 && AbstractDungeon.player.masterDeck.group.size() > 2;
                super.update();
            }

            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                player.locked = false;
                teammate.locked = false;
                P2PMessageSender.Send_TradingChangedStatus(false, tradingPlayer.id);
                SelectCards();
            }
        };
        iterables.add(cards);

        //Player Relics
        frontLayer.Add(
                new Clickable(UIElements.transparentBackground, 1142, 357, 196, 196)
                {
                    @Override
                    public void OnLeftClick()
                    {
                        super.OnLeftClick();
                        player.locked = false;
                        teammate.locked = false;
                        P2PMessageSender.Send_TradingChangedStatus(false, tradingPlayer.id);
                        // Opens relic selection capped at relicTradingMax. The selection screen
                        // replaces this one until OnRelicsSelected hands control back.
                        ScreenManager.Open(new RelicSelectScreen(AbstractDungeon.player.relics, P2PManager.data.settings.relicTradingMax)
                        {
                            @Override
                            public boolean FilterRelic(AbstractRelic r)
                            {
                                // Only relics the trading-rule hooks allow are offered for
                                // selection.
                                return TiSTradingRulesInvoker.canTradeRelic(r);
                            }

                            @Override
                            public void OnRelicsSelected(ArrayList<AbstractRelic> selectedRelics)
                            {
                                // Each chosen relic is converted to its network form for the
                                // message, while the game objects are kept for drawing and
                                // removal.
                                ArrayList<NetworkRelic> relics = new ArrayList<>();
                                for(AbstractRelic r : selectedRelics)
                                    relics.add(NetworkRelic.Generate(r));

                                tradingScreen.player.relics = relics;
                                tradingScreen.playerRelics = selectedRelics;
                                P2PMessageSender.Send_TradingChangedRelics(relics, tradingPlayer.id);
                                // Control returns by assigning the saved instance directly, rather
                                // than opening a new screen, so the offers already made and the
                                // lock state are kept.
                                ScreenManager.screen = tradingScreen;
                            }
                        });
                    }

                    @Override
                    public void update()
                    {
                        if(playerRelics.isEmpty()) return;
                        super.update();
                    }
                });

        AddIterable(new Clickable(UIElements.Trading.relic, 1142, 357)
        {
            @Override
            public void update()
            {
                // A single relic slot is shown. It needs relicTradingMax above 0, at least one
                // owned relic, and no relic already chosen.
                active = playerRelics.isEmpty() && P2PManager.data.settings.relicTradingMax > 0 && AbstractDungeon.player.relics.size() > 0;
                super.update();
            }

            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                player.locked = false;
                teammate.locked = false;
                P2PMessageSender.Send_TradingChangedStatus(false, tradingPlayer.id);
                ScreenManager.Open(new RelicSelectScreen(AbstractDungeon.player.relics, P2PManager.data.settings.relicTradingMax)
                {
                    @Override
                    public boolean FilterRelic(AbstractRelic r)
                    {
                        return TiSTradingRulesInvoker.canTradeRelic(r);
                    }

                    @Override
                    public void OnRelicsSelected(ArrayList<AbstractRelic> selectedRelics)
                    {
                        ArrayList<NetworkRelic> relics = new ArrayList<>();
                        for(AbstractRelic r : selectedRelics)
                            relics.add(NetworkRelic.Generate(r));

                        tradingScreen.player.relics = relics;
                        tradingScreen.playerRelics = selectedRelics;
                        P2PMessageSender.Send_TradingChangedRelics(relics, tradingPlayer.id);
                        ScreenManager.screen = tradingScreen;
                    }
                });
            }

            @Override
            public String GetSelectedLine()
            {
                return "SELECT RELIC";
            }

            @Override
            public String GetInteractLine()
            {
                return null;
            }
        });

        //Player Potions
        frontLayer.Add(
                new Clickable(UIElements.transparentBackground, 1072, 153, 339, 177)
                {
                    @Override
                    public void OnLeftClick()
                    {
                        super.OnLeftClick();
                        player.locked = false;
                        teammate.locked = false;
                        P2PMessageSender.Send_TradingChangedStatus(false, tradingPlayer.id);
                        // Potion selection follows the relic flow: cap at potionTradingMax, store
                        // both forms, send the network list, then return to the saved instance.
                        ScreenManager.Open(new PotionSelectScreen(AbstractDungeon.player.potions, P2PManager.data.settings.potionTradingMax)
                        {
                            @Override
                            public void OnPotionsSelected(ArrayList<AbstractPotion> selectedPotions)
                            {
                                ArrayList<NetworkPotion> potions = new ArrayList<>();
                                for(AbstractPotion p : selectedPotions)
                                    potions.add(new NetworkPotion(p));

                                tradingScreen.player.potions = potions;
                                tradingScreen.playerPotions = selectedPotions;
                                P2PMessageSender.Send_TradingChangedPotions(potions, tradingPlayer.id);
                                ScreenManager.screen = tradingScreen;
                            }
                        });
                    }

                    @Override
                    public void update()
                    {
                        if(playerPotions.isEmpty()) return;
                        super.update();
                    }
                });
        ElementGroup potions = new ElementGroup();
        potions.left = new Clickable(UIElements.Trading.potion, 1075, 238)
        {

            @Override
            public void update()
            {
                // Unlike the card slots, every potion slot tests hasAnyPotions instead of a count.
                // So with potionTradingMax 3 and one potion held, all three slots still show.
                active = playerPotions.isEmpty() && P2PManager.data.settings.potionTradingMax > 0 && AbstractDungeon.player.hasAnyPotions();
                super.update();
            }

            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                player.locked = false;
                teammate.locked = false;
                P2PMessageSender.Send_TradingChangedStatus(false, tradingPlayer.id);
                ScreenManager.Open(new PotionSelectScreen(AbstractDungeon.player.potions, P2PManager.data.settings.potionTradingMax)
                {
                    @Override
                    public void OnPotionsSelected(ArrayList<AbstractPotion> selectedPotions)
                    {
                        ArrayList<NetworkPotion> potions = new ArrayList<>();
                        for(AbstractPotion p : selectedPotions)
                            potions.add(new NetworkPotion(p));

                        tradingScreen.player.potions = potions;
                        tradingScreen.playerPotions = selectedPotions;
                        P2PMessageSender.Send_TradingChangedPotions(potions, tradingPlayer.id);
                        ScreenManager.screen = tradingScreen;
                    }
                });
            }

            @Override
            public String GetSelectedLine()
            {
                return "SELECT POTION";
            }

            @Override
            public String GetInteractLine()
            {
                return null;
            }
        };
        potions.middle = new Clickable(UIElements.Trading.potion, 1190, 156)
        {
            @Override
            public void update()
            {
                active = playerPotions.isEmpty() && P2PManager.data.settings.potionTradingMax > 1 && AbstractDungeon.player.hasAnyPotions();
                super.update();
            }

            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                player.locked = false;
                teammate.locked = false;
                P2PMessageSender.Send_TradingChangedStatus(false, tradingPlayer.id);
                ScreenManager.Open(new PotionSelectScreen(AbstractDungeon.player.potions, P2PManager.data.settings.potionTradingMax)
                {
                    @Override
                    public void OnPotionsSelected(ArrayList<AbstractPotion> selectedPotions)
                    {
                        ArrayList<NetworkPotion> potions = new ArrayList<>();
                        for(AbstractPotion p : selectedPotions)
                            potions.add(new NetworkPotion(p));

                        tradingScreen.player.potions = potions;
                        tradingScreen.playerPotions = selectedPotions;
                        P2PMessageSender.Send_TradingChangedPotions(potions, tradingPlayer.id);
                        ScreenManager.screen = tradingScreen;
                    }
                });
            }
        };
        potions.right = new Clickable(UIElements.Trading.potion, 1305, 238)
        {
            @Override
            public void update()
            {
                active = playerPotions.isEmpty() && P2PManager.data.settings.potionTradingMax > 2 && AbstractDungeon.player.hasAnyPotions();
                super.update();
            }

            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                player.locked = false;
                teammate.locked = false;
                P2PMessageSender.Send_TradingChangedStatus(false, tradingPlayer.id);
                ScreenManager.Open(new PotionSelectScreen(AbstractDungeon.player.potions, P2PManager.data.settings.potionTradingMax)
                {
                    @Override
                    public void OnPotionsSelected(ArrayList<AbstractPotion> selectedPotions)
                    {
                        ArrayList<NetworkPotion> potions = new ArrayList<>();
                        for(AbstractPotion p : selectedPotions)
                            potions.add(new NetworkPotion(p));

                        tradingScreen.player.potions = potions;
                        tradingScreen.playerPotions = selectedPotions;
                        P2PMessageSender.Send_TradingChangedPotions(potions, tradingPlayer.id);
                        ScreenManager.screen = tradingScreen;
                    }
                });
            }
        };
        iterables.add(potions);

        //Teammate Relics
        frontLayer.Add(new Toggle(UIElements.Trading.pedestal, UIElements.Trading.pedestal_red, 1124, 565)
        {
            @Override
            public void render(SpriteBatch sb)
            {
                if(teammateRelics.isEmpty()) return;
                // Only the first incoming relic is drawn and given a tooltip, matching the single
                // relic slot.
                if(IsHovered()) teammateRelics.get(0).renderTip(sb);
                super.render(sb);
            }

            @Override
            public boolean IsToggled()
            {
                // A Toggle shows its second image when toggled, so returning the negated check
                // turns the pedestal red for an invalid relic.
                return !AreReceivingRelicsValid();
            }
        });

        //Teammate Potions
        frontLayer.Add(new Toggle(UIElements.Trading.pedestal, UIElements.Trading.pedestal_red, 1062, 770, 126, 126)
        {
            // Each incoming-potion pedestal is hidden until the teammate's list reaches its index,
            // so 2 potions show the first two pedestals only.
            @Override
            public void render(SpriteBatch sb)
            {
                if(teammatePotions.size() < 1) return;
                // The tooltip is anchored 80% across the hitbox and 10 units above its bottom
                // edge, then scaled from layout units to screen pixels.
                if(IsHovered()) TipHelper.queuePowerTips((hb.x + hb.width * 0.8f) * SpireVariables.scale.x, (hb.y + 10.0F) * SpireVariables.scale.y, teammatePotions.get(0).tips);
                super.render(sb);
            }

            @Override
            public boolean IsToggled()
            {
                // All three potion pedestals turn red together, because the slot check covers the
                // whole incoming set, not any single potion.
                return !AreReceivingPotionsValid();
            }
        });
        // Second incoming potion pedestal. It is placed lower and centred, matching the y of 890
        // used for odd indices in render.
        frontLayer.Add(new Toggle(UIElements.Trading.pedestal, UIElements.Trading.pedestal_red, 1175, 860, 126, 126)
        {
            @Override
            public void render(SpriteBatch sb)
            {
                if(teammatePotions.size() < 2) return;
                if(IsHovered()) TipHelper.queuePowerTips((hb.x + hb.width * 0.8f) * SpireVariables.scale.x, (hb.y + 10.0F) * SpireVariables.scale.y, teammatePotions.get(1).tips);
                super.render(sb);
            }

            @Override
            public boolean IsToggled()
            {
                return !AreReceivingPotionsValid();
            }
        });
        // Third incoming potion pedestal. It mirrors the first one at x 1290.
        frontLayer.Add(new Toggle(UIElements.Trading.pedestal, UIElements.Trading.pedestal_red, 1290, 770, 126, 126)
        {
            @Override
            public void render(SpriteBatch sb)
            {
                if(teammatePotions.size() < 3) return;
                if(IsHovered()) TipHelper.queuePowerTips((hb.x + hb.width * 0.8f) * SpireVariables.scale.x, (hb.y + 10.0F) * SpireVariables.scale.y, teammatePotions.get(2).tips);
                super.render(sb);
            }

            @Override
            public boolean IsToggled()
            {
                return !AreReceivingPotionsValid();
            }
        });

        //Player pedestals
        frontLayer.Add(new Renderable(UIElements.Trading.pedestal, 1128, 323)
        {
            // Pedestals on the player's side are plain Renderables rather than Toggles. Outgoing
            // items are never flagged, because the checks only test what is received.
            @Override
            public void render(SpriteBatch sb)
            {
                if(playerRelics.isEmpty()) return;
                if(IsHovered()) playerRelics.get(0).renderTip(sb);
                super.render(sb);
            }
        });
        frontLayer.Add(new Renderable(UIElements.Trading.pedestal, 1062, 200, 126, 126)
        {
            @Override
            public void render(SpriteBatch sb)
            {
                // Same index gating as the incoming pedestals: pedestal n shows only when the
                // player offers more than n potions.
                if(playerPotions.size() < 1) return;
                if(IsHovered())
                    TipHelper.queuePowerTips((hb.x + hb.width * 0.8f) * SpireVariables.scale.x, (hb.y + 10.0F) * SpireVariables.scale.y, playerPotions.get(0).tips);
                super.render(sb);
            }
        });
        frontLayer.Add(new Renderable(UIElements.Trading.pedestal, 1175, 140, 126, 126)
        {
            @Override
            public void render(SpriteBatch sb)
            {
                if(playerPotions.size() < 2) return;
                if(IsHovered()) TipHelper.queuePowerTips((hb.x + hb.width * 0.8f) * SpireVariables.scale.x, (hb.y + 10.0F) * SpireVariables.scale.y, playerPotions.get(1).tips);
                super.render(sb);
            }
        });
        frontLayer.Add(new Renderable(UIElements.Trading.pedestal, 1290, 200, 126, 126)
        {
            @Override
            public void render(SpriteBatch sb)
            {
                if(playerPotions.size() < 3) return;
                if(IsHovered())
                    TipHelper.queuePowerTips((hb.x + hb.width * 0.8f) * SpireVariables.scale.x, (hb.y + 10.0F) * SpireVariables.scale.y, playerPotions.get(2).tips);
                super.render(sb);
            }
        });

        // The 710 offset moves the gold arrows, labels and coin piles to the right edge, beyond
        // the relic and potion area.
        InitGold(710);
    }

    /**
     * Builds the gold controls. The left and right arrows change the offered amount, clamped to
     * between 0 and both goldTradingMax and the player's current gold. Two labels show each side's
     * offered amount. The offset shifts every x coordinate so the same controls fit both layouts.
     */
    public void InitGold(Integer xPosOffset)
    {
        // Coin piles are scattered in a 200 by 200 box starting at x 860 plus the offset. With an
        // offset of 710, x runs from 1570 to 1769.
        GenerateGold(new Random(), 860 + xPosOffset, 280, 200, 200);

        ElementGroup gold = new ElementGroup();
        gold.left = new Clickable(ui.arrow_left, 787 + xPosOffset, 156)
        {

            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                // The offer is lowered by one and floored at zero, so clicking at 0 leaves it at 0
                // but still sends the unlock and gold messages.
                player.gold--;
                if(player.gold < 0) player.gold = 0;
                player.locked = false;
                teammate.locked = false;
                P2PMessageSender.Send_TradingChangedStatus(false, tradingPlayer.id);
                P2PMessageSender.Send_TradingChangedGold(player.gold, tradingPlayer.id);
            }

            // While the arrow is held, the amount changes every tick with no network traffic. The
            // sound plays only while there is gold left to remove.
            @Override
            public void onHeld(boolean playSound)
            {
                super.onHeld(player.gold > 0);
                player.gold--;
                if(player.gold < 0) player.gold = 0;
            }

            // Releasing a held arrow sends the final amount once, along with the unlock, instead
            // of one message per tick.
            @Override
            public void onHeldRelease()
            {
                super.onHeldRelease();
                player.locked = false;
                teammate.locked = false;
                P2PMessageSender.Send_TradingChangedStatus(false, tradingPlayer.id);
                P2PMessageSender.Send_TradingChangedGold(player.gold, tradingPlayer.id);
            }

            @Override
            public void update()
            {
                // Both arrows are hidden when gold trading is disabled or the player has no gold,
                // which also stops them from raising the offer.
                active = P2PManager.data.settings.goldTradingMax > 0 && AbstractDungeon.player.gold > 0;
                super.update();
            }
        }.SetClickSound("GOLD_GAIN_5");
        gold.right = new Clickable(ui.arrow_right, 1048 + xPosOffset, 156)
        {

            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                player.gold++;
                // Two clamps apply in order. With goldTradingMax 100 and 40 gold owned, an offer
                // of 40 becomes 41, passes the first clamp, and is pulled back to 40 by the
                // second.
                if(player.gold > P2PManager.data.settings.goldTradingMax) player.gold = P2PManager.data.settings.goldTradingMax;
                if(player.gold > AbstractDungeon.player.gold) player.gold = AbstractDungeon.player.gold;
                player.locked = false;
                teammate.locked = false;
                P2PMessageSender.Send_TradingChangedStatus(false, tradingPlayer.id);
                P2PMessageSender.Send_TradingChangedGold(player.gold, tradingPlayer.id);
            }

            @Override
            public void onHeld(boolean playSound)
            {
                // The held sound plays only while neither cap has been reached, so holding the
                // arrow at the limit makes no sound.
                super.onHeld(player.gold < P2PManager.data.settings.goldTradingMax && player.gold < AbstractDungeon.player.gold);
                player.gold++;
                if(player.gold > P2PManager.data.settings.goldTradingMax) player.gold = P2PManager.data.settings.goldTradingMax;
                if(player.gold > AbstractDungeon.player.gold) player.gold = AbstractDungeon.player.gold;
            }

            @Override
            public void onHeldRelease()
            {
                super.onHeldRelease();
                player.locked = false;
                teammate.locked = false;
                P2PMessageSender.Send_TradingChangedStatus(false, tradingPlayer.id);
                P2PMessageSender.Send_TradingChangedGold(player.gold, tradingPlayer.id);
            }

            @Override
            public void update()
            {
                active = P2PManager.data.settings.goldTradingMax > 0 && AbstractDungeon.player.gold > 0;
                super.update();
            }
        }.SetClickSound("GOLD_GAIN_5");
        iterables.add(gold);
        // Shows the player's offered amount. It reads the side's Integer every frame, which is why
        // TradingSide starts gold at 0 instead of null.
        frontLayer.Add(new BoxedLabel("", 889 + xPosOffset, 156, 180, 86, 0.05f, 0.0f, true, true)
        {
            @Override
            public void update()
            {
                active = P2PManager.data.settings.goldTradingMax > 0;
                SetText(player.gold.toString());
                super.update();
            }
        }.SetColour(Color.WHITE));

        // Shows the teammate's offered amount at the top of the screen, using the same box size
        // and colour as the player's label.
        frontLayer.Add(new BoxedLabel("", 889 + xPosOffset, 921, 180, 86, 0.05f, 0.0f, true, true)
        {
            @Override
            public void update()
            {
                active = P2PManager.data.settings.goldTradingMax > 0;
                SetText(teammate.gold.toString());
                super.update();
            }
        }.SetColour(Color.WHITE));
    }

    /**
     * Starts new lists on each call, so a reopened screen does not add to the old piles. nextInt
     * bounds are exclusive, so coins fall in xPos up to xPos plus xBound minus 1. Teammate coins
     * get the same spread, 350 units higher.
     */
    void GenerateGold(Random r, Integer xPos, Integer yPos, Integer xBound, Integer yBound)
    {
        playerGold = new ArrayList<>();
        teammateGold = new ArrayList<>();
        for(int i = 0; i < 50; i++)
        {
            playerGold.add(new Renderable(UIElements.Trading.gold, xPos + r.nextInt(xBound), yPos + r.nextInt(yBound)));
            teammateGold.add(new Renderable(UIElements.Trading.gold, xPos + r.nextInt(xBound), yPos + r.nextInt(yBound) + 350));
        }
    }

    /**
     * CheckIfCardsSelected runs before the early return, so closing the grid clears selectingCards
     * and the screen's controls respond again on the same frame.
     */
    @Override
    public void update()
    {
        CheckIfCardsSelected();
        if(selectingCards) return;
        super.update();
    }

    @Override
    public void render(SpriteBatch sb)
    {
        // Nothing is drawn while the grid select screen is open, so it is not covered by this
        // screen.
        if(selectingCards) return;
        super.render(sb);

        //Player Cards
        for(int i = 0; i < playerCards.size() && i < 3; i++)
            RenderCard(sb, playerCards.get(i), 141 + 300 * i, i % 2 == 0 ? 161 : 148);
        // Only the first offered relic is drawn, enlarged to 250 by 250 layout units over its
        // pedestal.
        if(playerRelics.size() > 0)
            sb.draw(playerRelics.get(0).img, 1122 * SpireVariables.scale.x, 337 * SpireVariables.scale.y, 250 * SpireVariables.scale.x, 250 * SpireVariables.scale.y);
        for(int i = 0; i < playerPotions.size() && i < 3; i++)
            RenderPotion(sb, playerPotions.get(i), 1075 + 115 * i, i % 2 == 0 ? 238 : 156, 91, 87);

        //Teammate Cards
        for(int i = 0; i < teammateCards.size() && i < 3; i++)
            RenderCard(sb, teammateCards.get(i), 141 + 300 * i, i % 2 == 0 ? 636 : 649);
        // The incoming relic uses the same size, 251 units higher than the outgoing one.
        if(teammateRelics.size() > 0)
            sb.draw(teammateRelics.get(0).img, 1122 * SpireVariables.scale.x, 588 * SpireVariables.scale.y, 250 * SpireVariables.scale.x, 250 * SpireVariables.scale.y);
        for(int i = 0; i < teammatePotions.size() && i < 3; i++)
            RenderPotion(sb, teammatePotions.get(i), 1075 + 115 * i, i % 2 == 0 ? 805 : 890, 91, 87);

        //Gold
        for(int i = 0; i < player.gold / 2 && i < playerGold.size(); i++)
            playerGold.get(i).render(sb);
        // One coin is shown per 2 gold offered, capped at the 50 generated sprites. An offer of 37
        // gold shows 18 coins, and any offer of 100 or more shows all 50.
        for(int i = 0; i < teammate.gold / 2 && i < teammateGold.size(); i++)
            teammateGold.get(i).render(sb);

        if(teammateRelics.size() > 0)
            sb.draw(teammateRelics.get(0).img, 1122 * SpireVariables.scale.x, 588 * SpireVariables.scale.y, 250 * SpireVariables.scale.x, 250 * SpireVariables.scale.y);
        for(int i = 0; i < teammatePotions.size() && i < 3; i++)
            RenderPotion(sb, teammatePotions.get(i), 1075 + 115 * i, i % 2 == 0 ? 805 : 890, 91, 87);
    }

    /**
     * Draws a potion from its layered textures: liquid, optional hybrid and spots layers each in
     * their own tint, then the container in plain white. The textures are read by field name
     * through reflection. Colour is reset to white so later draws in the batch are not tinted.
     */
    public void RenderPotion(SpriteBatch sb, AbstractPotion p, Integer xPos, Integer yPos, Integer width, Integer height)
    {
        sb.setColor(p.liquidColor);
        sb.draw((Texture) Reflection.getFieldValue("liquidImg", p), xPos * SpireVariables.scale.x, yPos * SpireVariables.scale.y, width * SpireVariables.scale.x, height * SpireVariables.scale.y);
        if(p.hybridColor != null)
        {
            sb.setColor(p.hybridColor);
            sb.draw((Texture) Reflection.getFieldValue("hybridImg", p), xPos * SpireVariables.scale.x, yPos * SpireVariables.scale.y, width * SpireVariables.scale.x, height * SpireVariables.scale.y);
        }
        if(p.spotsColor != null)
        {
            sb.setColor(p.spotsColor);
            sb.draw((Texture) Reflection.getFieldValue("spotsImg", p), xPos * SpireVariables.scale.x, yPos * SpireVariables.scale.y, width * SpireVariables.scale.x, height * SpireVariables.scale.y);
        }
        sb.setColor(Color.WHITE);
        sb.draw((Texture) Reflection.getFieldValue("containerImg", p), xPos * SpireVariables.scale.x, yPos * SpireVariables.scale.y, width * SpireVariables.scale.x, height * SpireVariables.scale.y);
    }

    /**
     * The card objects are the same instances held in the master deck, so this sets their position
     * and scale directly. The scale is set back to 1.0 after drawing. The 140 and 170 offsets turn
     * the slot's corner into the card's centre.
     */
    public void RenderCard(SpriteBatch sb, AbstractCard c, Integer xPos, Integer yPos)
    {
        if(c == null) return;
        c.current_x = (xPos + 140) * SpireVariables.scale.x;
        c.current_y = (yPos + 170) * SpireVariables.scale.y;
        c.drawScale = 0.9F;
        c.render(sb);
        c.drawScale = 1.0F;
    }

    //Card Selection
    public void SelectCards()
    {
        player.locked = false;
        teammate.locked = false;
        P2PMessageSender.Send_TradingChangedStatus(false, tradingPlayer.id);

        AbstractDungeon.gridSelectScreen.open(FilterBlacklistedCards(AbstractDungeon.player.masterDeck), P2PManager.data.settings.cardTradingMax, true, "Select up to " + P2PManager.data.settings.cardTradingMax + " cards to trade with.");
        selectingCards = true;
    }

    /**
     * Builds a new group holding references to the cards that pass the trading rules. The source
     * group is left unchanged, and the chosen cards stay the deck's own objects, which Trade later
     * removes.
     */
    public CardGroup FilterBlacklistedCards(CardGroup in)
    {
        CardGroup toReturn = new CardGroup(CardGroup.CardGroupType.UNSPECIFIED);
        for(int i = 0; i < in.group.size(); i++)
            if(TiSTradingRulesInvoker.canTradeCard(in.group.get(i)))
                toReturn.group.add(in.group.get(i));
        return toReturn;
    }

    /**
     * Treats isScreenUp turning false as the grid closing. The offer is rebuilt from scratch, so
     * picking again replaces the earlier cards, and confirming with nothing chosen clears the card
     * offer.
     */
    public void CheckIfCardsSelected()
    {
        if(selectingCards && !AbstractDungeon.isScreenUp)
        {
            //Network Data
            player.cards = new ArrayList<>();
            playerCards = new ArrayList<>();

            for(int i = 0; i < AbstractDungeon.gridSelectScreen.selectedCards.size(); i++)
            {
                player.cards.add(NetworkCard.Generate(AbstractDungeon.gridSelectScreen.selectedCards.get(i)));
                playerCards.add(AbstractDungeon.gridSelectScreen.selectedCards.get(i));
                // Glow left over from selection is stopped, so the cards do not keep glowing when
                // drawn on this screen or in the deck.
                AbstractDungeon.gridSelectScreen.selectedCards.get(i).stopGlowing();
            }

            // The grid's selection is cleared so later uses of the grid select screen do not pick
            // up these cards.
            AbstractDungeon.gridSelectScreen.selectedCards.clear();
            selectingCards = false;
            // isScreenUp is set back to true so the game keeps treating an overlay as open while
            // trading continues.
            AbstractDungeon.isScreenUp = true;
            P2PMessageSender.Send_TradingChangedCards(player.cards, tradingPlayer.id);
        }
    }

    //Trading Logic

    public boolean CanLock()
    {
        return AreReceivingPotionsValid() && AreReceivingRelicsValid() && AreReceivingCardsValid();
    }

    /**
     * Carries out the exchange on this client. The player's own items are removed first, then the
     * received ones are added, so outgoing potions free their slots before incoming ones are
     * obtained. Each incoming category passes through a P2PCallbacks hook that may change it, and
     * only the values those hooks return are applied. The screen then closes and the game saves.
     */
    public void Trade()
    {
        //Player
        for(AbstractCard c : playerCards)
        {
            AbstractDungeon.topLevelEffects.add(new PurgeCardEffect(c, Settings.WIDTH / 2, Settings.HEIGHT / 2));
            // Cards are removed by reference. This works because playerCards holds the deck's own
            // instances, taken from the filtered group.
            AbstractDungeon.player.masterDeck.removeCard(c);
        }
        for(NetworkRelic r : player.relics)
        {
            AbstractRelic relic = r.ToStandard();
            // Relics are removed by the id rebuilt from their network form, not by the object
            // reference.
            if(relic != null) AbstractDungeon.player.loseRelic(relic.relicId);
        }
        for(NetworkPotion p : player.potions)
        {
            AbstractPotion potion = p.ToStandard();
            if(potion != null)
            {
                Integer slot = SpireHelp.Gameplay.GetPotionSlot(p.ToStandard());
                // A potion is destroyed only if a matching slot is found. A potion with no slot is
                // skipped.
                if(slot != null) AbstractDungeon.topPanel.destroyPotion(slot);
            }
        }
        AbstractDungeon.player.gold -= player.gold;

        //Teammate
        ArrayList<AbstractCard> receivingCards = P2PCallbacks.OnTradeToModifyReceivingCards(tradingPlayer, PreTradingScreen.tradeType, NetworkCard.ListToStandard(teammate.cards));
        for(AbstractCard card : receivingCards)
        {
            // Cards that implement CustomMultiplayerCard get their onTraded hook before the obtain
            // effect adds them to the deck.
            if(card instanceof CustomMultiplayerCard) ((CustomMultiplayerCard) card).onTraded();
            AbstractDungeon.effectList.add(new ShowCardAndObtainEffect(card, Settings.WIDTH / 2.0f, Settings.HEIGHT / 2.0f));
        }
        ArrayList<AbstractRelic> receivingRelics = P2PCallbacks.OnTradeToModifyReceivingRelics(tradingPlayer, PreTradingScreen.tradeType, NetworkRelic.ListToStandard(teammate.relics));
        for(AbstractRelic r : receivingRelics)
            AbstractDungeon.getCurrRoom().spawnRelicAndObtain(Settings.WIDTH / 2, Settings.HEIGHT / 2, r);
        ArrayList<AbstractPotion> receivingPotions = P2PCallbacks.OnTradeToModifyReceivingPotions(tradingPlayer, PreTradingScreen.tradeType, NetworkPotion.ListToStandard(teammate.potions));
        for(AbstractPotion p : receivingPotions)
            AbstractDungeon.player.obtainPotion(p);

        // The gold hook may change the received amount, and only the changed value is added.
        int receivingGold = P2PCallbacks.OnTradeToModifyReceivingGold(tradingPlayer, PreTradingScreen.tradeType, teammate.gold);
        AbstractDungeon.player.gold += receivingGold;
        // Gold is pushed to the other players only when the net change is not zero. Giving 30 and
        // receiving 30 skips the update, while giving 30 and receiving 10 sends it.
        if(player.gold - receivingGold != 0) P2PManager.GetSelf().UpdateGold(true);

        if(PreTradingScreen.tradeType == PreTradingScreen.TradeType.FULL)
            CloseFull();
        else if(PreTradingScreen.tradeType == PreTradingScreen.TradeType.GOLD)
            CloseGold();

        CloseScreen();
        SaveHelper.saveIfAppropriate(SaveFile.SaveType.ENTER_ROOM);
    }

    /**
     * A completed full trade uses up the campfire trade option and announces the TRADED status.
     */
    public void CloseFull()
    {
        TradeOption.alreadyTraded = true;
        P2PManager.GetSelf().tradingStatus = P2PPlayer.TradingStatus.TRADED;
        P2PMessageSender.Send_ChangedPlayerTradeStatus(P2PPlayer.TradingStatus.TRADED);
    }

    /**
     * A gold-only trade returns the status to IDLE and leaves TradeOption.alreadyTraded untouched.
     */
    public void CloseGold()
    {
        P2PManager.GetSelf().tradingStatus = P2PPlayer.TradingStatus.IDLE;
        P2PMessageSender.Send_ChangedPlayerTradeStatus(P2PPlayer.TradingStatus.IDLE);
    }

    /**
     * Clears both statics before closing, so callbacks from a closed trade see no active screen.
     * Inside a rest room, the campfire options are reopened.
     */
    public void CloseScreen()
    {
        tradingScreen = null;
        tradingPlayer = null;
        ScreenManager.Close();
        if(AbstractDungeon.getCurrRoom() != null && AbstractDungeon.getCurrRoom() instanceof RestRoom)
            ((RestRoom) AbstractDungeon.getCurrRoom()).campfireUI.reopen();
    }

    //Restrictions
    public boolean AreReceivingCardsValid()
    {
        for(AbstractCard c : teammateCards)
            if(!TiSTradingRulesInvoker.canTradeCard(c)) return false;
        return true;
    }

    /**
     * The check passes when the potions held, plus those received, minus those given do not exceed
     * the slots. With 3 slots and 3 held, receiving 1 and giving 1 gives 3, which is allowed. With
     * 2 held, receiving 2 and giving 0 gives 4, which fails.
     */
    public boolean AreReceivingPotionsValid()
    {
        //Slot enough
        Integer playerPotionSlotsTotal = AbstractDungeon.player.potionSlots;
        Integer playerPotionCount = SpireHelp.Gameplay.GetPotionCount();
        return !(playerPotionCount + teammatePotions.size() - playerPotions.size() > playerPotionSlotsTotal);
    }

    public boolean AreReceivingRelicsValid()
    {
        // When the trading blacklist is disabled, duplicate relics are always accepted.
        if(P2PManager.data.settings.disableTradingBlacklist) return true;
        //Relic duplicates
        for(AbstractRelic r : teammateRelics)
        {
            // An incoming relic the player already owns is accepted only if the player is giving
            // away a relic with the same id. For example, receiving an owned relic while offering
            // that same relic passes, while receiving it with a different outgoing relic fails.
            if(AbstractDungeon.player.hasRelic(r.relicId))
            {
                //Is player already switching in that relic?
                boolean switching = false;
                for(AbstractRelic re : playerRelics)
                    if(re.relicId.equals(r.relicId)) switching = true;
                if(!switching) return false;
            }
        }
        return true;
    }

    /**
     * Serializable form of one side's offer, made of network items, gold and the lock flag. The
     * player side is built locally, and its lists are sent in the trading messages.
     */
    public static class TradingSide implements Serializable
    {
        static final long serialVersionUID = 1L;

        public ArrayList<NetworkCard> cards;
        public ArrayList<NetworkRelic> relics;
        public ArrayList<NetworkPotion> potions;

        /**
         * Boxed Integer. The constructor sets it to 0 because the gold labels and render code
         * unbox it or call toString on it.
         */
        public Integer gold;

        /**
         * Set when this side has confirmed the current offer. Any change to either offer clears it
         * on both sides.
         */
        public boolean locked;

        public TradingSide()
        {
            cards = new ArrayList<>();
            relics = new ArrayList<>();
            potions = new ArrayList<>();
            gold = 0;
            locked = false;
        }

        /**
         * Tests the network list, not the game-object list kept by the screen.
         */
        public Boolean HasCards()
        {
            return !cards.isEmpty();
        }

        public Boolean HasRelics()
        {
            return !relics.isEmpty();
        }

        public Boolean HasPotions()
        {
            return !potions.isEmpty();
        }
    }
}
