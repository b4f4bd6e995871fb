/*
 * Lays out one column per player from the P2PManager player list, and keeps it in step with the
 * network by rebuilding whenever a fingerprint of the players changes. Refresh places each
 * player's nameplate and name, and only this player's own column gets choice arrows. A click steps
 * the choice round its list, rebuilds the player's character and sends the change to the others.
 * Each frame, update checks the fingerprint and render draws every entity, icon, three-letter id
 * and energy orb over the elements. Embark sends the session data when this player owns the lobby,
 * then either continues this session's save or sets up a fresh run.
 */
package lorbeDex.screens.lobby;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.FontHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import skindex.SkindexGame;
import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSkin;

import lorbeDex.LorbeDexMod;
import lorbeDex.modcompat.downfall.skins.gremlins.GremlinsGlitchSkin;
import lorbeDex.monsters.CharacterEntity;
import lorbeDex.monsters.playerChars.NetworkCharPreset;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PMessageSender;
import lorbeDex.network.P2P.P2PPlayer;
import lorbeDex.network.P2P.P2PRequests;
import lorbeDex.other.RoomDataManager;
import lorbeDex.patches.network.RoomEntryPatch;
import lorbeDex.saves.objects.MultiplayerGameSave;
import lorbeDex.screens.Screen;
import lorbeDex.screens.ScreenManager;
import lorbeDex.ui.elements.Renderable;
import lorbeDex.ui.elements.mixed.BoxedLabel;
import lorbeDex.ui.elements.presets.Nameplate;
import lorbeDex.ui.elements.useable.Clickable;
import lorbeDex.util.LoadGameManager;
import lorbeDex.util.SpireHelp;
import lorbeDex.util.SpireVariables;

/**
 * Every player of the session with the character, skin and nameplate they chose, shown with the
 * character's icon, colour, three-letter id and energy orb; a player changes their own with the
 * arrows under it. The lobby owner embarks the party on the run.
 */
public class MPLobbyScreen extends Screen
{
    /**
     * The fingerprint taken at the last Refresh; update compares the current one against it.
     */
    private String shownPlayers;

    @Override
    public void init()
    {
        RegisterGenericBG();
        // The first layout is built through the same refresh path that later player changes use.
        MarkForRefresh();
    }

    private static String PlayersState()
    {
        // The fingerprint starts with the connection flag, so connecting or dropping alone also
        // forces a rebuild.
        StringBuilder state = new StringBuilder(String.valueOf(LorbeDexMod.isConnected));
        for (P2PPlayer p : P2PManager.players)
        {
            state.append(p.id).append(p.playerClass).append(p.skinID).append(p.nameplate);
        }
        return state.toString();
    }

    /**
     * Left edge of column i: 180, 580, 980 and 1380 for i from 0 to 3, each column 360 wide with
     * 40 between.
     */
    private static int X(int index)
    {
        return 180 + 400 * index;
    }

    @Override
    public void Refresh()
    {
        super.Refresh();
        // Both the iterables and the front layer are emptied so a rebuild does not stack new
        // elements on the old ones.
        iterables.clear();
        frontLayer.elements.clear();
        // The fingerprint is recorded here, so update compares against what this rebuild shows.
        shownPlayers = PlayersState();

        if (!LorbeDexMod.isConnected)
        {
            frontLayer.Add(new BoxedLabel("WAITING FOR THE HOST", 660, 500, 600, 100));
        }
        // The loop also tests the connection, so while waiting only the label is shown.
        for (int i = 0; i < P2PManager.players.size() && LorbeDexMod.isConnected; i++)
        {
            P2PPlayer p = P2PManager.players.get(i);
            Nameplate n = Nameplate.FromName(p.nameplate);
            frontLayer.Add(new Renderable(n.lobbyImage, X(i), 260, 360, 100));
            frontLayer.Add(new BoxedLabel(p.username, X(i), 260, 360, 100).SetColour(n.textColor));
            // Only this player's column gets arrows; other players' choices arrive only through
            // their own messages.
            if (p.id.equals(P2PManager.selfID))
            {
                AddChoice("CHARACTER", X(i), 160, step -> StepCharacter(p, step));
                AddChoice("SKIN", X(i), 90, step -> StepSkin(p, step));
                AddChoice("NAMEPLATE", X(i), 20, step -> StepNameplate(p, step));
            }
        }

        // GetSelf is null-checked, since this player may not be in the list yet.
        if (P2PManager.GetSelf() != null && P2PManager.GetSelf().IsLobbyOwner())
        {
            AddButton("EMBARK", 1400, 40, 420, 110, MPLobbyScreen::Embark);
        }
        // Closing the lobby leaves the session before the screen closes.
        AddCloseButton(() -> {
            P2PManager.Leave();
            ScreenManager.Close();
        });
    }

    /**
     * Receives -1 from a left arrow and +1 from a right arrow.
     */
    private interface Step
    {
        void Take(int step);
    }

    /**
     * Builds one 360-wide row to match a column: left arrow at x, a 240-wide label at x + 60, and
     * the right arrow at x + 300.
     */
    private void AddChoice(String text, int x, int y, Step step)
    {
        AddIterable(new Clickable(ui.arrow_left, x, y, 60, 60)
        {
            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                step.Take(-1);
            }
        });
        frontLayer.Add(new BoxedLabel(text, x + 60, y, 240, 60));
        AddIterable(new Clickable(ui.arrow_right, x + 300, y, 60, 60)
        {
            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                step.Take(1);
            }
        });
    }

    /**
     * indexOf gives -1 for a value not in the list, so +1 lands on index 0 and -1 on -2. The
     * double modulo wraps both ways: with 3 options, -2 becomes (-2 % 3 + 3) % 3 = 1, and 3
     * becomes 0. An empty list throws ArithmeticException.
     */
    private static <T> T Next(ArrayList<T> options, T current, int step)
    {
        int index = options.indexOf(current) + step;
        return options.get(((index % options.size()) + options.size()) % options.size());
    }

    /**
     * Every step method ends here: the player's character is rebuilt from the new choices, then
     * the choices are sent.
     */
    private static void Changed(P2PPlayer self)
    {
        self.GenerateCharacter();
        P2PMessageSender.Send_ChangedPlayerData(self);
    }

    private static void StepCharacter(P2PPlayer self, int step)
    {
        // The order of characters is the key order of allCharacterEntities.
        self.playerClass = Next(new ArrayList<>(LorbeDexMod.allCharacterEntities.keySet()), self.playerClass, step);
        // The skin goes back to the character's own look, because a skin id belongs to the
        // previous class.
        self.skinID = null;
        Changed(self);
    }

    /**
     * Steps through the character's own look and the skins the player may use.
     */
    private static void StepSkin(P2PPlayer self, int step)
    {
        // null comes first, so the default look sits in the cycle: from it, right gives the first
        // skin and left wraps to the last.
        ArrayList<String> skins = new ArrayList<>();
        skins.add(null);
        for (PlayerSkin s : SkindexRegistry.getPlayerSkinsByClass(self.playerClass))
        {
            // The glitch skin is the one worn before it is owned: embarking in it unlocks it.
            if (s.canUse() || s instanceof GremlinsGlitchSkin) skins.add(s.id);
        }
        self.skinID = Next(skins, self.skinID, step);
        Changed(self);
    }

    private static void StepNameplate(P2PPlayer self, int step)
    {
        // Only owned nameplates are offered; a current one not owned counts as index -1 in Next.
        ArrayList<String> owned = new ArrayList<>();
        for (Nameplate n : Nameplate.GetOwnedNameplates())
        {
            owned.add(n.id);
        }
        self.nameplate = Next(owned, self.nameplate, step);
        Changed(self);
    }

    @Override
    public void update()
    {
        // Any change from the network shows up here within a frame of arriving, without being
        // pushed to the screen.
        if (!PlayersState().equals(shownPlayers))
        {
            MarkForRefresh();
        }
        super.update();
        for (P2PPlayer p : P2PManager.players)
        {
            // Entities are not screen elements, so they are updated here.
            if (p.GetEntity() != null) p.GetEntity().update();
        }
    }

    @Override
    public void render(SpriteBatch sb)
    {
        super.render(sb);
        // The same connection test as Refresh, so nothing is drawn while waiting for the host.
        for (int i = 0; i < P2PManager.players.size() && LorbeDexMod.isConnected; i++)
        {
            P2PPlayer p = P2PManager.players.get(i);
            CharacterEntity e = p.GetEntity();
            if (e != null)
            {
                // Centres the entity in its 360-wide column.
                e.SetDrawPosition(X(i) + 180, 400);
                e.render(sb);
                // The icon takes the character's colour, and the batch goes back to white so later
                // draws are not tinted.
                sb.setColor(e.GetCharColor());
                sb.draw(e.GetNameplateIcon(p.nameplate), X(i) + 10, 280, 60, 60);
                sb.setColor(Color.WHITE);
                FontHelper.renderFontLeftDownAligned(sb, FontHelper.buttonLabelFont, e.GetThreeLetterID(), X(i) + 290, 380, e.GetCharColor());
                // Only NetworkCharPreset entities carry an energy orb, and it is updated with 3
                // every frame before it is drawn.
                if (e instanceof NetworkCharPreset && ((NetworkCharPreset) e).energyOrb != null)
                {
                    ((NetworkCharPreset) e).energyOrb.updateOrb(3);
                    ((NetworkCharPreset) e).energyOrb.renderOrb(sb, true, X(i) + 40, 420);
                }
            }
        }
    }

    /**
     * Starts the run for this player: the lobby owner also starts it for the others, handing them
     * the session data. A run saved in this session is continued, each player from their own save.
     */
    public static void Embark()
    {
        P2PPlayer self = P2PManager.GetSelf();
        if (self.IsLobbyOwner())
        {
            // A null gameID means a new run. The ids are made once per session data, so embarking
            // again keeps them. The & Long.MAX_VALUE clears the sign bit, so the id, which also
            // names the save, is never negative.
            if (P2PManager.data.gameID == null)
            {
                Random random = new Random();
                P2PManager.data.gameID = random.nextLong() & Long.MAX_VALUE;
                P2PManager.data.gameSeed = random.nextLong();
                P2PManager.data.privateSeed = random.nextLong();
            }
            // The others are sent the session data before this player's own screen changes.
            P2PManager.SendData(P2PRequests.embark, P2PManager.data);
        }
        ScreenManager.Close();
        // The active skin is set before any run state is loaded.
        SkindexGame.activePlayerSkin = self.GetSkin();

        // A save is loaded again unless the one already loaded belongs to this gameID; Load may
        // give null, which the check below handles.
        if (SpireVariables.loadedSave == null || !P2PManager.data.gameID.equals(SpireVariables.loadedSave.mpData.gameID))
        {
            SpireVariables.loadedSave = new MultiplayerGameSave(String.valueOf(P2PManager.data.gameID)).Load();
        }
        if (SpireVariables.loadedSave != null)
        {
            // A save exists, so the run is continued, and return skips the fresh-run setup.
            SpireVariables.loadedSave.LoadInData();
            LoadGameManager.ImitateGameLoading();
            return;
        }

        // Fresh run: the room data and the room-entry counters are cleared of anything from an
        // earlier run.
        RoomDataManager.dungeon = new HashMap<>();
        RoomEntryPatch.infiniteCounter = 0;
        RoomEntryPatch.doubleBoss = false;
        // The player and the chosen character are set from this player's class before the main
        // menu fades out.
        AbstractDungeon.player = SpireHelp.Gameplay.GetPlayerFromClass(self.playerClass);
        CardCrawlGame.chosenCharacter = self.playerClass;
        CardCrawlGame.mainMenuScreen.hideMenuButtons();
        CardCrawlGame.mainMenuScreen.isFadingOut = true;
    }
}
