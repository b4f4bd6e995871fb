/*
 * Has two modes set by the constructor: with no requester it lists teammates to ask, and with one
 * it offers accept and decline. Status changes go out through P2PMessageSender. OnTradeStatus is
 * where a teammate's status reaches this player: it opens the answer screen on REQUESTED and the
 * trading screen on TRADING, and closes or reports on IDLE. The static tradeType is set by whoever
 * opens the screen, or by an incoming request, and init reads it. The nested patches add a
 * gold-trade icon to the shop while connected.
 */
package lorbeDex.screens.trading;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.rooms.ShopRoom;

import lorbeDex.LorbeDexMod;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PMessageSender;
import lorbeDex.network.P2P.P2PPlayer;
import lorbeDex.screens.Screen;
import lorbeDex.screens.ScreenManager;
import lorbeDex.ui.elements.UIElement;
import lorbeDex.ui.elements.mixed.BoxedLabel;
import lorbeDex.ui.elements.useable.Clickable;
import lorbeDex.util.UIElements;

/**
 * Where a trade starts: the player picks a teammate and asks, and the teammate accepts or
 * declines. On accept, both open the trading screen.
 */
public class PreTradingScreen extends Screen
{
    /**
     * Shared by all instances, and read by init, so it has to be set before a screen opens.
     */
    public static TradeType tradeType;

    public enum TradeType
    {
        FULL,
        GOLD
    }

    /**
     * The teammate whose request this screen answers; null when this player is the one asking.
     */
    private final P2PPlayer requester;
    /**
     * null until a teammate is asked; CLOSE sends IDLE with it either way.
     */
    private Integer askedID;
    private BoxedLabel status;

    public PreTradingScreen()
    {
        this(null);
    }

    private PreTradingScreen(P2PPlayer requester)
    {
        this.requester = requester;
    }

    @Override
    public void init()
    {
        RegisterGenericBG();
        // The status label is made first, since both modes set its text.
        status = frontLayer.Add(new BoxedLabel("", UIElement.GetXFromMiddleWidth(1200), 860, 1200, 90));

        if (requester != null)
        {
            status.SetText(requester.username + " WANTS TO TRADE " + (tradeType == TradeType.GOLD ? "GOLD" : "ITEMS"));
            AddButton("ACCEPT", UIElement.GetXFromMiddleWidth(500), 560, 500, 110, () -> {
                // The requester is told TRADING, so their OnTradeStatus opens the trading screen
                // on their side too.
                P2PMessageSender.Send_ChangedPlayerTradeStatus(P2PPlayer.TradingStatus.TRADING, requester.id);
                StartTrade(requester);
            });
            AddButton("DECLINE", UIElement.GetXFromMiddleWidth(500), 380, 500, 110, () -> {
                P2PMessageSender.Send_ChangedPlayerTradeStatus(P2PPlayer.TradingStatus.IDLE, requester.id);
                ScreenManager.Close();
            });
            // The answer mode shows no teammate list.
            return;
        }

        status.SetText("TRADE WITH");
        int y = 700;
        for (P2PPlayer p : P2PManager.players)
        {
            // Skips this player and, for FULL trades only, players already TRADED; gold can still
            // go to them.
            if (p.id.equals(P2PManager.selfID) || (tradeType == TradeType.FULL && p.tradingStatus == P2PPlayer.TradingStatus.TRADED)) continue;
            AddButton(p.username, UIElement.GetXFromMiddleWidth(500), y, 500, 110, () -> {
                askedID = p.id;
                P2PMessageSender.Send_ChangedPlayerTradeStatus(P2PPlayer.TradingStatus.REQUESTED, p.id);
                status.SetText("WAITING FOR " + p.username);
            });
            // Each button sits 140 below the last: 700, 560, 420.
            y -= 140;
        }
        AddButton("CLOSE", UIElement.GetXFromMiddleWidth(500), 80, 500, 110, () -> {
            // Closing tells the asked teammate IDLE, which withdraws a pending request.
            P2PMessageSender.Send_ChangedPlayerTradeStatus(P2PPlayer.TradingStatus.IDLE, askedID);
            ScreenManager.Close();
        });
    }

    private static void StartTrade(P2PPlayer teammate)
    {
        // tradingPlayer is set before the screen opens, so it is in place from the start.
        TradingScreen.tradingPlayer = teammate;
        ScreenManager.Open(new TradingScreen());
    }

    /**
     * A teammate's trading status that concerns this player: a request, its answer, or the end of
     * a trade with this player.
     */
    public static void OnTradeStatus(P2PPlayer teammate, P2PPlayer.TradingStatus newStatus, TradeType type)
    {
        if (newStatus == P2PPlayer.TradingStatus.REQUESTED)
        {
            // The answering player takes the trade type from the request, so its text and rules
            // match.
            tradeType = type;
            ScreenManager.Open(new PreTradingScreen(teammate));
        }
        else if (newStatus == P2PPlayer.TradingStatus.TRADING)
        {
            StartTrade(teammate);
        }
        else if (newStatus == P2PPlayer.TradingStatus.IDLE)
        {
            // IDLE closes an open trading screen with this teammate. If a PreTradingScreen is open
            // instead, it closes when answering this teammate's request, which was withdrawn;
            // otherwise it shows the teammate declined.
            if (TradingScreen.tradingScreen != null && TradingScreen.tradingPlayer.id.equals(teammate.id))
            {
                TradingScreen.tradingScreen.CloseScreen();
            }
            else if (ScreenManager.screen instanceof PreTradingScreen)
            {
                PreTradingScreen open = (PreTradingScreen) ScreenManager.screen;
                if (open.requester != null && open.requester.id.equals(teammate.id)) ScreenManager.Close();
                else open.status.SetText(teammate.username + " DECLINED");
            }
        }
    }

    /**
     * In the shop, the gold-trade icon starts a trade of gold.
     */
    public static class ShopGoldTradePatches
    {
        /**
         * Made lazily on first use, and shared by the update and render patches.
         */
        private static Clickable goldTradeIcon;

        private static Clickable Icon()
        {
            if (goldTradeIcon == null)
            {
                goldTradeIcon = new Clickable(UIElements.shopTradeGoldIcon, 1520, 320, 110, 110)
                {
                    @Override
                    public void OnLeftClick()
                    {
                        super.OnLeftClick();
                        // GOLD is set before opening, so the list includes teammates already
                        // TRADED.
                        tradeType = TradeType.GOLD;
                        ScreenManager.Open(new PreTradingScreen());
                    }
                };
            }
            return goldTradeIcon;
        }

        @SpirePatch2(clz = ShopRoom.class, method = "update")
        public static class UpdatePatch
        {
            public static void Postfix()
            {
                // Runs after the shop's own update, and only while connected.
                if (LorbeDexMod.isConnected) Icon().update();
            }
        }

        @SpirePatch2(clz = ShopRoom.class, method = "render")
        public static class RenderPatch
        {
            public static void Postfix(SpriteBatch sb)
            {
                if (LorbeDexMod.isConnected) Icon().render(sb);
            }
        }
    }
}
