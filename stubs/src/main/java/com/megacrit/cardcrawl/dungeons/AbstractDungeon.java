// Stand-in for the game's run: the player walks a fixed list of rooms (a campfire, a shop, a combat) to a victory, proceeding with a button; entering a room saves the run.
package com.megacrit.cardcrawl.dungeons;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.actions.GameActionManager;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.StarterCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.helpers.FontHelper;
import com.megacrit.cardcrawl.helpers.Hitbox;
import com.megacrit.cardcrawl.helpers.SaveHelper;
import com.megacrit.cardcrawl.helpers.input.InputHelper;
import com.megacrit.cardcrawl.monsters.MonsterGroup;
import com.megacrit.cardcrawl.potions.AbstractPotion;
import com.megacrit.cardcrawl.potions.BlockPotion;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.relics.StarterRelic;
import com.megacrit.cardcrawl.rooms.AbstractRoom;
import com.megacrit.cardcrawl.rooms.MonsterRoom;
import com.megacrit.cardcrawl.rooms.RestRoom;
import com.megacrit.cardcrawl.rooms.ShopRoom;
import com.megacrit.cardcrawl.rooms.VictoryRoom;
import com.megacrit.cardcrawl.saveAndContinue.SaveAndContinue;
import com.megacrit.cardcrawl.screens.select.GridCardSelectScreen;
import com.megacrit.cardcrawl.saveAndContinue.SaveFile;
import com.megacrit.cardcrawl.ui.panels.TopPanel;
import com.megacrit.cardcrawl.vfx.AbstractGameEffect;

import java.util.ArrayList;
import java.util.Arrays;

public class AbstractDungeon {
    public static AbstractPlayer player;
    public static int floorNum = 0;
    public static AbstractRoom currRoom;
    public static ArrayList<AbstractRoom> rooms = new ArrayList<>();
    public static GameActionManager actionManager = new GameActionManager();
    public static TopPanel topPanel = new TopPanel();
    public static GridCardSelectScreen gridSelectScreen = new GridCardSelectScreen();
    /** While true, a screen covers the room, which then takes no input. */
    public static boolean isScreenUp = false;
    /** Effects drawn over everything; the game updates and draws them in the menu and in a run. */
    public static ArrayList<AbstractGameEffect> topLevelEffects = new ArrayList<>();
    public static ArrayList<AbstractGameEffect> effectList = new ArrayList<>();
    private static final Hitbox proceedHb = new Hitbox(1620.0F, 60.0F, 260.0F, 100.0F);

    /** The room of the run the player is in; null outside a run. */
    public static AbstractRoom getCurrRoom() {
        return currRoom;
    }

    public static MonsterGroup getMonsters() {
        return currRoom == null ? null : currRoom.monsters;
    }

    /** Starts a run for the player, or continues the saved one. */
    public static void startRun(SaveFile save) {
        rooms = new ArrayList<>(Arrays.asList(new RestRoom(), new ShopRoom(), new MonsterRoom(), new VictoryRoom()));
        actionManager = new GameActionManager();
        player.drawX = 450.0F;
        player.drawY = 300.0F;
        if (save == null) {
            // Every class gets the same five Strikes and five Defends, one StarterRelic and one
            // BlockPotion, while in the game each character has its own starting deck and relic
            // and starts with no potions.
            AbstractCard.CardColor color = player.chosenClass.ordinal() < 4 ? AbstractCard.CardColor.values()[player.chosenClass.ordinal()] : AbstractCard.CardColor.COLORLESS;
            for (int i = 0; i < 5; i++) {
                player.masterDeck.addToTop(new StarterCard("Strike", "Strike", "Deal 6 damage.", 1, AbstractCard.CardType.ATTACK, color));
                player.masterDeck.addToTop(new StarterCard("Defend", "Defend", "Gain 5 Block.", 1, AbstractCard.CardType.SKILL, color));
            }
            player.relics.add(new StarterRelic());
            player.potions.add(new BlockPotion());
            enterRoom(0);
            SaveHelper.saveIfAppropriate(SaveFile.SaveType.ENTER_ROOM);
            return;
        }
        player.gold = save.gold;
        player.currentHealth = save.currentHealth;
        player.maxHealth = save.maxHealth;
        for (SaveFile.CardSave c : save.cards) {
            // Every saved card comes back as a StarterCard built from its saved fields, while the
            // game looks each id up in its card library.
            StarterCard card = new StarterCard(c.id, c.name, c.description, c.cost, c.type, c.color);
            card.upgraded = c.upgraded;
            player.masterDeck.addToTop(card);
        }
        try {
            for (String r : save.relics) {
                // Relics and potions are rebuilt from their saved class names, while the game
                // looks each one up by id in its relic or potion library.
                player.relics.add((AbstractRelic) Class.forName(r).getDeclaredConstructor().newInstance());
            }
            for (String o : save.potions) {
                player.potions.add((AbstractPotion) Class.forName(o).getDeclaredConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The save holds an item this game does not have", e);
        }
        enterRoom(save.floor - 1);
    }

    public static void nextRoom() {
        if (floorNum < rooms.size()) {
            enterRoom(floorNum);
            SaveHelper.saveIfAppropriate(SaveFile.SaveType.ENTER_ROOM);
        } else {
            SaveAndContinue.deleteSave(player);
            currRoom = null;
            player = null;
            com.megacrit.cardcrawl.core.CardCrawlGame.mainMenuScreen = new com.megacrit.cardcrawl.screens.mainMenu.MainMenuScreen();
        }
    }

    public static void enterRoom(int index) {
        floorNum = index + 1;
        currRoom = rooms.get(index);
        actionManager.turn = 0;
        currRoom.onPlayerEntry();
    }

    public static void update() {
        actionManager.update();
        topPanel.update();
        player.update();
        if (gridSelectScreen.isOpen) {
            gridSelectScreen.update();
        } else if (!isScreenUp) {
            currRoom.update();
            proceedHb.update();
            if (proceedHb.hovered && InputHelper.justClickedLeft) {
                InputHelper.justClickedLeft = false;
                nextRoom();
            }
        }
        for (AbstractGameEffect e : new ArrayList<>(effectList)) {
            e.update();
            if (e.isDone) {
                effectList.remove(e);
            }
        }
    }

    public static void render(SpriteBatch sb) {
        currRoom.render(sb);
        player.render(sb);
        for (AbstractGameEffect e : effectList) {
            e.render(sb);
        }
        topPanel.render(sb);
        if (gridSelectScreen.isOpen) {
            gridSelectScreen.render(sb);
            return;
        }
        FontHelper.renderFontLeftDownAligned(sb, FontHelper.buttonLabelFont, floorNum < rooms.size() ? "PROCEED" : "MAIN MENU", proceedHb.x + 40.0F, proceedHb.y + 40.0F, proceedHb.hovered ? Color.GOLD : Color.WHITE);
    }
}
