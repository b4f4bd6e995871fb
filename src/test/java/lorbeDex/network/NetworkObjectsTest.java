/*
 * Checks that game objects survive conversion to network objects, serialization and rebuilding. It
 * also checks that creatures and places are named alike for every player, and that trading rules
 * and setting presets are gathered from every subscriber. OverTheWire does a Java serialization
 * round trip through bytes, so every network form tested must be serializable. RecordingPower and
 * the static builtDuringCopy flag show whether a rebuild runs with
 * NetworkClassObject.generatingCopy on.
 */
package lorbeDex.network;

import com.badlogic.gdx.graphics.Color;
import com.megacrit.cardcrawl.blights.AbstractBlight;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.cards.StarterCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.monsters.BasicMonster;
import com.megacrit.cardcrawl.potions.FirePotion;
import com.megacrit.cardcrawl.powers.AbstractPower;
import com.megacrit.cardcrawl.powers.StrengthPower;
import com.megacrit.cardcrawl.relics.AbstractRelic;
import com.megacrit.cardcrawl.relics.CopperCoin;
import com.megacrit.cardcrawl.relics.IronKey;
import com.megacrit.cardcrawl.rooms.AbstractRoom;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import lorbeDex.GameWindow;
import lorbeDex.LorbeDexMod;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PPlayer;
import lorbeDex.network.objects.NetworkClassObject;
import lorbeDex.network.objects.entities.NetworkMonster;
import lorbeDex.network.objects.entities.NetworkPower;
import lorbeDex.network.objects.items.NetworkBlight;
import lorbeDex.network.objects.items.NetworkCard;
import lorbeDex.network.objects.items.NetworkPotion;
import lorbeDex.network.objects.items.NetworkRelic;
import lorbeDex.network.objects.other.NetworkColor;
import lorbeDex.network.objects.rooms.NetworkLocation;
import lorbeDex.network.objects.settings.AbstractGameSetting;
import lorbeDex.network.objects.settings.GameSettings;
import lorbeDex.patches.monsters.MonsterFieldPatches;
import lorbeDex.subscribers.TiSSubscribers;
import lorbeDex.subscribers.TiSTradingRulesSubscriber;
import lorbeDex.subscribers.invokers.TiSTradingRulesInvoker;
import lorbeDex.util.Reflection;
import lorbeDex.util.SpireHelp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class NetworkObjectsTest
{
    @SuppressWarnings("unchecked")
    static <T> T OverTheWire(T o) throws Exception
    {
        // Writes o with Java serialization and reads a new object graph back from the same bytes.
        // Anything that isn't serializable throws here, failing the test.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            out.writeObject(o);
        }
        return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    /**
     * Set by RecordingPower's constructor. It is static because that constructor is reached inside
     * ToStandard, where the test can't see the object being built.
     */
    static boolean builtDuringCopy;

    /** Notes whether it was built while a network copy was being made. */
    public static class RecordingPower extends AbstractPower
    {
        public RecordingPower(AbstractCreature owner, int amount)
        {
            super("Recording", "Recording", owner, amount);
            builtDuringCopy = NetworkClassObject.generatingCopy;
        }
    }

    @AfterEach
    void clear() throws Exception
    {
        GameWindow.EndSessionAndRun();
    }

    @Test
    void gameObjectsTravelAsNetworkObjectsAndComeBackAsTheSameGameObjects() throws Exception
    {
        GameWindow.run(() -> {
            // Upgraded state and misc, not just ID and colour, must survive the round trip.
            StarterCard card = new StarterCard("Bash", "Bash", "Deal 8 damage.", 2, AbstractCard.CardType.ATTACK, AbstractCard.CardColor.RED);
            card.upgraded = true;
            card.misc = 4;
            AbstractCard cardBack = OverTheWire(NetworkCard.Generate(card)).ToStandard();
            assertEquals("Bash", cardBack.cardID);
            assertEquals(AbstractCard.CardColor.RED, cardBack.color);
            assertTrue(cardBack.upgraded);
            assertEquals(4, cardBack.misc);

            AbstractRelic relic = OverTheWire(NetworkRelic.Generate(new CopperCoin())).ToStandard();
            assertInstanceOf(CopperCoin.class, relic);
            // The rebuilt relic must have its tooltip filled in with its name as header.
            assertEquals("Copper Coin", relic.tips.get(0).header);

            FirePotion potion = new FirePotion();
            assertEquals(potion.liquidColor, OverTheWire(new NetworkPotion(potion)).ToStandard().liquidColor);

            // A blight is rebuilt with its name.
            AbstractBlight blight = OverTheWire(new NetworkBlight(new AbstractBlight("shroud", "Shroud", "Grim."))).ToStandard();
            assertEquals("Shroud", blight.name);

            BasicMonster monster = new BasicMonster("Slaver", "Slaver", 40, AbstractMonster.EnemyType.ELITE);
            AbstractMonster monsterBack = OverTheWire(new NetworkMonster(monster)).ToStandard();
            assertEquals(AbstractMonster.EnemyType.ELITE, monsterBack.type);
            // The monster's unique ID travels with it, so the rebuilt monster carries the same
            // one.
            assertEquals(MonsterFieldPatches.MonsterFieldPatcher.uniqueID.get(monster), MonsterFieldPatches.MonsterFieldPatcher.uniqueID.get(monsterBack));

            AbstractPlayer ally = new AbstractPlayer("ALLY", AbstractPlayer.PlayerClass.WATCHER);
            // A rebuilt power belongs to the creature passed to ToStandard, not to the monster it
            // came from, and keeps its amount.
            AbstractPower strength = OverTheWire(new NetworkPower(new StrengthPower(monster, 3))).ToStandard(ally, ally);
            assertInstanceOf(StrengthPower.class, strength);
            assertSame(ally, strength.owner);
            assertEquals(3, strength.amount);
            // Reset first so only the rebuild below can set it. The power's constructor must see
            // generatingCopy on, and the flag must be off again afterwards.
            builtDuringCopy = false;
            new NetworkPower(new RecordingPower(monster, 1)).ToStandard(ally, ally);
            assertTrue(builtDuringCopy);
            assertFalse(NetworkClassObject.generatingCopy);

            // Hue 120 at full saturation and value is pure green, and toHSV gives the hue back.
            NetworkColor hue = NetworkColor.fromHSV(120, 1, 1);
            assertEquals(Color.GREEN, OverTheWire(hue).ToStandard());
            assertEquals(120, hue.toHSV()[0], 0.01);

            // Reflection: a different field is found, and values load back through the network forms.
            AbstractCard copy = card.makeCopy();
            copy.upgraded = true;
            copy.misc = 9;
            assertEquals("[misc]", Reflection.GetDifferentFields(copy, card).stream().map(java.lang.reflect.Field::getName).collect(java.util.stream.Collectors.toList()).toString());
            FirePotion other = new FirePotion();
            other.liquidColor = Color.BLUE.cpy();
            // The potion takes the other potion's field values after they pass through
            // serialization, so its liquid turns blue.
            Reflection.LoadFieldValuesOnObject(potion, OverTheWire(Reflection.GetFieldValues(other)));
            assertEquals(Color.BLUE, potion.liquidColor);
            // ConvertNetworkObject picks the network form matching the object's type: NetworkCard
            // for a card.
            assertInstanceOf(NetworkCard.class, NetworkClassObject.ConvertNetworkObject(card));
            return null;
        });
    }

    @Test
    void creaturesAndPlacesAreKnownAlikeByEveryPlayer() throws Exception
    {
        GameWindow.run(() -> {
            AbstractDungeon.currRoom = new AbstractRoom() {};
            BasicMonster first = new BasicMonster();
            BasicMonster second = new BasicMonster();
            AbstractDungeon.currRoom.monsters.monsters.add(first);
            AbstractDungeon.currRoom.monsters.monsters.add(second);
            AbstractDungeon.player = new AbstractPlayer("ME", AbstractPlayer.PlayerClass.IRONCLAD);
            // Self gets P2P id 0 and the teammate id 3, so the teammate's UID shows that the P2P
            // id is used rather than its place in the list.
            P2PPlayer self = SessionTest.Player("me", AbstractPlayer.PlayerClass.IRONCLAD);
            self.id = 0;
            P2PManager.SetSelfData(self);
            P2PPlayer teammate = SessionTest.Player("mate", AbstractPlayer.PlayerClass.THE_SILENT);
            teammate.id = 3;
            P2PManager.players.add(teammate);

            // The second monster in the room is M1, the teammate is P3, and both map back to the
            // same objects. M9 finds nothing with only two monsters, and the local player's own
            // UID maps back to it too.
            assertEquals("M1", SpireHelp.Gameplay.CreatureToUID(second));
            assertSame(second, SpireHelp.Gameplay.UIDToCreature("M1"));
            assertSame(AbstractDungeon.player, SpireHelp.Gameplay.UIDToCreature(SpireHelp.Gameplay.CreatureToUID(AbstractDungeon.player)));
            assertEquals("P3", SpireHelp.Gameplay.CreatureToUID(teammate.GetEntity()));
            assertSame(teammate.GetEntity(), SpireHelp.Gameplay.UIDToCreature("P3"));
            assertNull(SpireHelp.Gameplay.UIDToCreature("M9"));

            // A location survives serialization and matches only while the room and action turn
            // are unchanged; one more turn breaks the match.
            NetworkLocation here = OverTheWire(new NetworkLocation());
            assertTrue(here.IsSameAsCurrentRoomAndAction());
            AbstractDungeon.actionManager.turn++;
            assertFalse(here.IsSameAsCurrentRoomAndAction());
            assertFalse(here.isBossTreasureRoom());
            return null;
        });
    }

    @Test
    void everyTradingRuleAndEveryModsSettingsAreAskedForThePreset() throws Exception
    {
        // This rule refuses the Iron Key and gold of 100 or more, and the invoker must follow it.
        // A refused amount of 150 gives false.
        TiSTradingRulesSubscriber rule = new TiSTradingRulesSubscriber()
        {
            public boolean canTradeCard(AbstractCard card) { return true; }
            public boolean canTradeRelic(AbstractRelic relic) { return !(relic instanceof IronKey); }
            public boolean canTradePotion(com.megacrit.cardcrawl.potions.AbstractPotion potion) { return true; }
            public boolean canTradeGold(int amount) { return amount < 100; }
        };
        LorbeDexMod.subscribe(rule);
        try
        {
            GameWindow.run(() -> {
                assertFalse(TiSTradingRulesInvoker.canTradeRelic(new IronKey()));
                assertTrue(TiSTradingRulesInvoker.canTradeRelic(new CopperCoin()));
                assertFalse(TiSTradingRulesInvoker.canTradeGold(150));
                return null;
            });
        }
        finally
        {
            // Removed in finally so that a failed assertion doesn't leave the rule subscribed for
            // later tests.
            TiSSubscribers.subscribers.remove(rule);
        }

        ArrayList<String> calls = new ArrayList<>();
        // Every preset calls ResetValues first, and Hell then calls SetHellValues. So Recommended
        // logs one reset and Hell logs reset then hell, giving reset, reset, hell. Only Hell ends
        // with mine false and ascension level 20.
        GameSettings.RegisterGameSettings(new AbstractGameSetting()
        {
            public void ResetValues(GameSettings settings) { calls.add("reset"); settings.setSetting("mine", true, false); }
            public void SetHellValues(GameSettings settings) { calls.add("hell"); settings.setSetting("mine", false, false); }
        });
        GameSettings recommended = new GameSettings(GameSettings.Presets.RECOMMENDED);
        assertTrue(recommended.getSetting("mine"));
        GameSettings hell = new GameSettings(GameSettings.Presets.HELL);
        assertFalse(hell.getSetting("mine"));
        assertEquals(20, (int) hell.ascensionLevel);
        assertEquals("[reset, reset, hell]", calls.toString());
    }
}
