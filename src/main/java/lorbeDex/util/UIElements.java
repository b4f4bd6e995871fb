/*
 * Holds the mod's shared UI textures and its catalogs of cosmetic presets as static fields,
 * grouped into nested classes by screen or feature. Textures load through ImageMaster during class
 * initialization, so the outer ones load the first time UIElements is touched, and each nested
 * group loads only when that group is first used. Init builds the nameplate, screen UI and cursor
 * catalogs in that order. ScreenUIs and Cursors also apply the player's saved choice, the screen
 * UI going into Screen.ui. Preset fields stay null until Init runs, so lookups must come after it.
 */
package lorbeDex.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.megacrit.cardcrawl.helpers.ImageMaster;

import java.util.ArrayList;
import java.util.Arrays;

import lorbeDex.UnlockableItem;
import lorbeDex.effects.cursor.FeatherCursorEffect;
import lorbeDex.saves.objects.JSON.PlayerPresetSave;
import lorbeDex.saves.objects.JSON.UIPresetSave;
import lorbeDex.screens.Screen;
import lorbeDex.skindex.bundles.StreamerBundle;
import lorbeDex.ui.elements.presets.Cursor;
import lorbeDex.ui.elements.presets.Nameplate;
import lorbeDex.ui.elements.presets.ScreenUI;

/**
 * Static holder only: every member is static, and nothing here creates or needs an instance.
 */
public class UIElements
{
    /**
     * Static fields run in textual order when the class initializes, and each loadImage builds a
     * libGDX Texture, which needs a live GL context. Touching any member of UIElements before
     * graphics are up would fail inside this initializer.
     */
    public static Texture whiteBackground = ImageMaster.loadImage("lorbeDexResources/images/ui/mplobby/ColorPresetWhite.png");
    public static Texture transparentBackground = ImageMaster.loadImage("lorbeDexResources/images/ui/mplobby/TransparentImage.png");

    public static Texture whiteCircle = ImageMaster.loadImage("lorbeDexResources/images/ui/mplobby/WhiteCircle.png");

    public static Texture patreonSupport = ImageMaster.loadImage("lorbeDexResources/images/ui/PatreonSupport.png");
    public static Texture discordJoin = ImageMaster.loadImage("lorbeDexResources/images/ui/DiscordJoinButton.png");
    public static Texture endTurnIcon = ImageMaster.loadImage("lorbeDexResources/images/ui/mplobby/EndTurnPressed.png");

    public static Texture playerIcon = ImageMaster.loadImage("lorbeDexResources/images/ui/mplobby/PlayerIcon.png");
    public static Texture ascensionIcon = ImageMaster.loadImage("lorbeDexResources/images/ui/mplobby/AscencionIcon.png");
    public static Texture ascensionHellIcon = ImageMaster.loadImage("lorbeDexResources/images/ui/mplobby/AscencionHellIcon.png");

    /**
     * These textures are plain static fields with no setup beyond loading; they exist from class
     * initialization until the process ends, as nothing here disposes them.
     */
    public static Texture darkenGradient = ImageMaster.loadImage("lorbeDexResources/images/ui/DarkenGradient.png");
    public static Texture errIcon = ImageMaster.loadImage("lorbeDexResources/images/ui/error.png");
    public static Texture lockIcon = ImageMaster.loadImage("lorbeDexResources/images/ui/locked.png");
    public static Texture errMsg_MV = ImageMaster.loadImage("lorbeDexResources/images/ui/error_modversion_msg.png");
    public static Texture subsetIcon = ImageMaster.loadImage("lorbeDexResources/images/ui/SubsetArrow.png");

    public static Texture randomCharacter = ImageMaster.loadImage("lorbeDexResources/images/ui/randomCharImage.png");

    /**
     * The region below wraps this texture, so this line must stay above it.
     */
    public static Texture endTurnButtonTimer = ImageMaster.loadImage("lorbeDexResources/images/ui/EndTurnTimerBackground.png");
    /**
     * A libGDX TextureRegion built from a Texture covers the whole image and reads its size at
     * construction. Because static fields initialize top to bottom, moving this above
     * endTurnButtonTimer would pass null and break class initialization.
     */
    public static TextureRegion endTurnButtonTimer_r = new TextureRegion(endTurnButtonTimer);

    public static Texture skinCustomizationHoverbox = ImageMaster.loadImage("lorbeDexResources/images/ui/SkinCustomizationScreenMessageHover.png");

    public static Texture readyIcon = ImageMaster.loadImage("lorbeDexResources/images/ui/mplobby/ReadyIcon.png");
    public static Texture embarkedIcon = ImageMaster.loadImage("lorbeDexResources/images/ui/mplobby/EmbarkedIcon.png");

    public static Texture shopTradeGoldIcon = ImageMaster.loadImage("lorbeDexResources/images/ui/mplobby/ShopGoldTradeIcon.png");

    public static Texture tradeOption = ImageMaster.loadImage("lorbeDexResources/images/ui/restPanels/CardTrading.png");
    public static Texture resurrectOption = ImageMaster.loadImage("lorbeDexResources/images/ui/restPanels/Resurrect.png");

    public static Texture steamPanel = ImageMaster.loadImage("lorbeDexResources/images/ui/main menu/SteamPanel.png");
    public static Texture pfPanel = ImageMaster.loadImage("lorbeDexResources/images/ui/main menu/PFPanel.png");

    public static Texture popupBG = ImageMaster.loadImage("lorbeDexResources/images/ui/PopupBackground.png");
    public static Texture popupButton = ImageMaster.loadImage("lorbeDexResources/images/ui/PopupConfirmButton.png");


    /**
     * Nested static classes initialize apart from UIElements, on the first use of one of their own
     * members. This texture loads then, not when the outer class loads.
     */
    public static class Chat
    {
        public static Texture flagCursor = ImageMaster.loadImage("lorbeDexResources/images/ui/chat/flagCursor.png");
    }

    /**
     * Map textures load together on the first access to any Map field, independent of the outer
     * class and of the other groups.
     */
    public static class Map
    {
        public static Texture circleTexture = ImageMaster.loadImage("lorbeDexResources/images/ui/map/mapDot.png");
        public static Texture roomMarkBG = ImageMaster.loadImage("lorbeDexResources/images/ui/map/nodeMark.png");
        public static Texture clearButton = ImageMaster.loadImage("lorbeDexResources/images/ui/map/clearButton.png");

        public static Texture roomStatus_fight = ImageMaster.loadImage("lorbeDexResources/images/ui/map/RoomStatus_Fight.png");
        public static Texture roomStatus_completed = ImageMaster.loadImage("lorbeDexResources/images/ui/map/RoomStatus_Complete.png");
    }

    /**
     * Pre-rendered text images, loaded on first use of this group like the other nested holders.
     */
    public static class TextImages
    {
        public static Texture modMismatchAsk = ImageMaster.loadImage("lorbeDexResources/images/ui/texts/ModMismatchAsk.png");
        public static Texture modMismatchDecline = ImageMaster.loadImage("lorbeDexResources/images/ui/texts/ModMismatchDecline.png");
        public static Texture modVersionUpdater = ImageMaster.loadImage("lorbeDexResources/images/ui/texts/ModVersionDiff.png");
    }

    /**
     * VictoryBackgrounds has no members of its own, so nothing loads until HellMode itself is
     * first used.
     */
    public static class VictoryBackgrounds
    {
        /**
         * Touching background or preset initializes HellMode and loads both textures at once.
         */
        public static class HellMode
        {
            public static Texture background = ImageMaster.loadImage("lorbeDexResources/images/ui/victoryScreens/bg.png");
            public static Texture preset = ImageMaster.loadImage("lorbeDexResources/images/ui/victoryScreens/preset.png");
        }
    }

    /**
     * Catalog of every nameplate preset: one field per preset plus a list holding all of them.
     * Everything stays null until Init runs.
     */
    public static class Nameplates
    {
        /**
         * Null until Init. Each Init call assigns a fresh list, so a reference kept from an
         * earlier call keeps the old objects rather than the new ones.
         */
        public static ArrayList<Nameplate> nameplates;
        public static Nameplate basic;
        public static Nameplate the_ironclad;
        public static Nameplate the_silent;
        public static Nameplate the_defect;
        public static Nameplate the_watcher;
        public static Nameplate starry;
        public static Nameplate notebook;
        public static Nameplate painting;
        public static Nameplate discord;
        public static Nameplate reward_ironclad;
        public static Nameplate reward_silent;
        public static Nameplate reward_defect;
        public static Nameplate reward_watcher;
        public static Nameplate reward_automaton;
        public static Nameplate reward_champ;
        public static Nameplate reward_gremlins;
        public static Nameplate reward_guardian;
        public static Nameplate reward_hermit;
        public static Nameplate reward_hexaghost;
        public static Nameplate reward_slimeboss;
        public static Nameplate reward_snecko;
        public static Nameplate reward_collector;
        public static Nameplate reward_theunchained;
        public static Nameplate reward_marisa;
        public static Nameplate reward_theabyssal;
        public static Nameplate reward_skulmod;
        public static Nameplate reward_packmaster;
        public static Nameplate reward_duelist;
        public static Nameplate flamesofhell;
        public static Nameplate chad;
        public static Nameplate streamer;
        public static Nameplate heartslayer;
        public static Nameplate bubbles;
        public static Nameplate the_spire;
        public static Nameplate wrapping_paper;
        public static Nameplate developer;

        /**
         * Builds all 36 nameplates, then adds each to the list exactly once. The list is created
         * first, so it is never left null partway through.
         */
        public static void Init()
        {
            nameplates = new ArrayList<>();

            // Nameplate has two constructor forms in use: name, one color and unlock method, or
            // name, two colors and unlock method. basic, painting, bubbles, the_spire and
            // developer use the one-color form.
            basic = new Nameplate("basic", Color.BLACK, UnlockableItem.UnlockMethod.FREE);
            // The chained SetCredits result is cast back to Nameplate so it can be stored in the
            // typed field. The chain returns the object to be stored, so credits set here stay
            // attached to the instance in the field.
            the_ironclad = (Nameplate)new Nameplate("the_ironclad", Color.valueOf("C04500"), Color.valueOf("C04500"), UnlockableItem.UnlockMethod.FREE).SetCredits("PixelMaker");
            the_silent = (Nameplate)new Nameplate("the_silent", Color.valueOf("009469"), Color.valueOf("009469"), UnlockableItem.UnlockMethod.FREE).SetCredits("PixelMaker");
            the_defect = (Nameplate)new Nameplate("the_defect", Color.valueOf("00ABDB"), Color.valueOf("00ABDB"), UnlockableItem.UnlockMethod.FREE).SetCredits("PixelMaker");
            the_watcher = (Nameplate)new Nameplate("the_watcher", Color.valueOf("B100D0"), Color.valueOf("B100D0"), UnlockableItem.UnlockMethod.FREE).SetCredits("PixelMaker");
            starry = new Nameplate("starry", Color.valueOf("6D00EA"), Color.valueOf("6D00EA"), UnlockableItem.UnlockMethod.PATREON);
            notebook = new Nameplate("notebook", Color.valueOf("2B2B2B"), Color.valueOf("2B2B2B"), UnlockableItem.UnlockMethod.PATREON);
            painting = new Nameplate("painting", Color.valueOf("00FFFF"), UnlockableItem.UnlockMethod.PATREON);
            // SetUnlockDescription stores the text shown for how to get the item. The unlock
            // method itself is still decided only by the enum argument.
            discord = (Nameplate)new Nameplate("discord", Color.WHITE, Color.WHITE, UnlockableItem.UnlockMethod.PROMOTION).SetUnlockDescription("This nameplate is unlocked by joining the Discord");
            // Every reward_ entry shares the same pattern: the same color passed twice, the
            // ACHIEVEMENT method, and a description naming a character. Adding one means a field,
            // a line here and an add call below.
            reward_ironclad = (Nameplate)new Nameplate("reward_ironclad", Color.valueOf("2B2B2B"), Color.valueOf("2B2B2B"), UnlockableItem.UnlockMethod.ACHIEVEMENT).SetUnlockDescription("This nameplate is unlocked by beating RECOMMENDED with Ironclad");
            reward_silent = (Nameplate)new Nameplate("reward_silent", Color.valueOf("2B2B2B"), Color.valueOf("2B2B2B"), UnlockableItem.UnlockMethod.ACHIEVEMENT).SetUnlockDescription("This nameplate is unlocked by beating RECOMMENDED with The Silent");
            reward_defect = (Nameplate)new Nameplate("reward_defect", Color.valueOf("2B2B2B"), Color.valueOf("2B2B2B"), UnlockableItem.UnlockMethod.ACHIEVEMENT).SetUnlockDescription("This nameplate is unlocked by beating RECOMMENDED with Defect");
            reward_watcher = (Nameplate)new Nameplate("reward_watcher", Color.valueOf("2B2B2B"), Color.valueOf("2B2B2B"), UnlockableItem.UnlockMethod.ACHIEVEMENT).SetUnlockDescription("This nameplate is unlocked by beating RECOMMENDED with Watcher");
            reward_automaton = (Nameplate)new Nameplate("reward_automaton", Color.valueOf("2B2B2B"), Color.valueOf("2B2B2B"), UnlockableItem.UnlockMethod.ACHIEVEMENT).SetUnlockDescription("This nameplate is unlocked by beating RECOMMENDED with Automaton");
            reward_champ = (Nameplate)new Nameplate("reward_champ", Color.valueOf("2B2B2B"), Color.valueOf("2B2B2B"), UnlockableItem.UnlockMethod.ACHIEVEMENT).SetUnlockDescription("This nameplate is unlocked by beating RECOMMENDED with Champ");
            reward_gremlins = (Nameplate)new Nameplate("reward_gremlins", Color.valueOf("2B2B2B"), Color.valueOf("2B2B2B"), UnlockableItem.UnlockMethod.ACHIEVEMENT).SetUnlockDescription("This nameplate is unlocked by beating RECOMMENDED with Gremlins");
            reward_guardian = (Nameplate)new Nameplate("reward_guardian", Color.valueOf("2B2B2B"), Color.valueOf("2B2B2B"), UnlockableItem.UnlockMethod.ACHIEVEMENT).SetUnlockDescription("This nameplate is unlocked by beating RECOMMENDED with Guardian");
            reward_hermit = (Nameplate)new Nameplate("reward_hermit", Color.valueOf("2B2B2B"), Color.valueOf("2B2B2B"), UnlockableItem.UnlockMethod.ACHIEVEMENT).SetUnlockDescription("This nameplate is unlocked by beating RECOMMENDED with Hermit");
            reward_hexaghost = (Nameplate)new Nameplate("reward_hexaghost", Color.valueOf("2B2B2B"), Color.valueOf("2B2B2B"), UnlockableItem.UnlockMethod.ACHIEVEMENT).SetUnlockDescription("This nameplate is unlocked by beating RECOMMENDED with Hexaghost");
            reward_slimeboss = (Nameplate)new Nameplate("reward_slimeboss", Color.valueOf("2B2B2B"), Color.valueOf("2B2B2B"), UnlockableItem.UnlockMethod.ACHIEVEMENT).SetUnlockDescription("This nameplate is unlocked by beating RECOMMENDED with Slimeboss");
            reward_snecko = (Nameplate)new Nameplate("reward_snecko", Color.valueOf("2B2B2B"), Color.valueOf("2B2B2B"), UnlockableItem.UnlockMethod.ACHIEVEMENT).SetUnlockDescription("This nameplate is unlocked by beating RECOMMENDED with Snecko");
            reward_collector = (Nameplate)new Nameplate("reward_collector", Color.valueOf("2B2B2B"), Color.valueOf("2B2B2B"), UnlockableItem.UnlockMethod.ACHIEVEMENT).SetUnlockDescription("This nameplate is unlocked by beating RECOMMENDED with The Collector");
            reward_theunchained = (Nameplate)new Nameplate("reward_theunchained", Color.valueOf("2B2B2B"), Color.valueOf("2B2B2B"), UnlockableItem.UnlockMethod.ACHIEVEMENT).SetUnlockDescription("This nameplate is unlocked by beating RECOMMENDED with The Unchained");
            reward_marisa = (Nameplate)new Nameplate("reward_marisa", Color.valueOf("2B2B2B"), Color.valueOf("2B2B2B"), UnlockableItem.UnlockMethod.ACHIEVEMENT).SetUnlockDescription("This nameplate is unlocked by beating RECOMMENDED with Marisa");
            reward_theabyssal = (Nameplate)new Nameplate("reward_theabyssal", Color.valueOf("2B2B2B"), Color.valueOf("2B2B2B"), UnlockableItem.UnlockMethod.ACHIEVEMENT).SetUnlockDescription("This nameplate is unlocked by beating RECOMMENDED with The Abyssal");
            reward_skulmod = (Nameplate)new Nameplate("reward_skulmod", Color.valueOf("2B2B2B"), Color.valueOf("2B2B2B"), UnlockableItem.UnlockMethod.ACHIEVEMENT).SetUnlockDescription("This nameplate is unlocked by beating RECOMMENDED with Little Bone");
            reward_packmaster = (Nameplate)new Nameplate("reward_packmaster", Color.valueOf("2B2B2B"), Color.valueOf("2B2B2B"), UnlockableItem.UnlockMethod.ACHIEVEMENT).SetUnlockDescription("This nameplate is unlocked by beating RECOMMENDED with The Packmaster");
            reward_duelist = (Nameplate)new Nameplate("reward_duelist", Color.valueOf("2B2B2B"), Color.valueOf("2B2B2B"), UnlockableItem.UnlockMethod.ACHIEVEMENT).SetUnlockDescription("This nameplate is unlocked by beating RECOMMENDED with The Duelist");
            flamesofhell = (Nameplate)new Nameplate("flamesofhell", Color.BLACK, Color.BLACK, UnlockableItem.UnlockMethod.ACHIEVEMENT).SetCredits("InkFox");
            chad = (Nameplate)new Nameplate("chad", Color.BLACK, Color.BLACK, UnlockableItem.UnlockMethod.FREE).SetCredits("InkFox");
            // Setters chain left to right on the same object, so the streamer nameplate gets both
            // credits and the StreamerBundle bundle id before the cast and assignment.
            streamer = (Nameplate)new Nameplate("streamer", Color.PURPLE, Color.PURPLE, UnlockableItem.UnlockMethod.PROMOTION).SetCredits("NovaQuill").SetBundles(StreamerBundle.bundleId);
            // libGDX Color.valueOf accepts six or eight hex digits. Eight, as here, sets alpha
            // explicitly, while the six-digit strings elsewhere get full alpha.
            heartslayer = (Nameplate)new Nameplate("heartslayer", Color.valueOf("F1F46AFF"), Color.valueOf("F1F46AFF"), UnlockableItem.UnlockMethod.ACHIEVEMENT).SetCredits("Brush Wren").SetUnlockDescription("This nameplate is unlocked by beating HELL with all 4 base characters.");
            bubbles = (Nameplate)new Nameplate("bubbles", Color.WHITE, UnlockableItem.UnlockMethod.PROMOTION).SetUnlockDescription("This nameplate was a reward for being a Patreon supporter before v3");
            the_spire = (Nameplate)new Nameplate("the_spire", Color.BLACK, UnlockableItem.UnlockMethod.PROMOTION).SetUnlockDescription("This nameplate was a reward for playing the mod before v3");
            wrapping_paper = (Nameplate)new Nameplate("wrapping_paper", Color.valueOf("2B2B2B"), Color.valueOf("2B2B2B"), UnlockableItem.UnlockMethod.ACHIEVEMENT).SetUnlockDescription("This nameplate is unlocked by participating in November, December, and January 2023/24 Raids.");
            // NON_UNLOCKABLE is distinct from the other methods, so filters by unlock method treat
            // this entry separately from free, promotional and achievement items.
            developer = new Nameplate("developer", Color.valueOf("E68622FF"), UnlockableItem.UnlockMethod.NON_UNLOCKABLE);

            // The add order sets each nameplate's index and the order anything iterating the list
            // sees. It matches the field declaration order, from basic through developer.
            nameplates.add(basic);
            nameplates.add(the_ironclad);
            nameplates.add(the_silent);
            nameplates.add(the_defect);
            nameplates.add(the_watcher);
            nameplates.add(starry);
            nameplates.add(notebook);
            nameplates.add(painting);
            nameplates.add(discord);
            nameplates.add(reward_ironclad);
            nameplates.add(reward_silent);
            nameplates.add(reward_defect);
            nameplates.add(reward_watcher);
            nameplates.add(reward_automaton);
            nameplates.add(reward_champ);
            nameplates.add(reward_gremlins);
            nameplates.add(reward_guardian);
            nameplates.add(reward_hermit);
            nameplates.add(reward_hexaghost);
            nameplates.add(reward_slimeboss);
            nameplates.add(reward_snecko);
            nameplates.add(reward_collector);
            nameplates.add(reward_theunchained);
            nameplates.add(reward_marisa);
            nameplates.add(reward_theabyssal);
            nameplates.add(reward_skulmod);
            nameplates.add(reward_packmaster);
            nameplates.add(reward_duelist);
            nameplates.add(flamesofhell);
            nameplates.add(chad);
            nameplates.add(streamer);
            nameplates.add(heartslayer);
            nameplates.add(bubbles);
            nameplates.add(the_spire);
            nameplates.add(wrapping_paper);
            nameplates.add(developer);
        }
    }

    /**
     * Catalog of the two screen UI presets. Its Init also chooses the active Screen.ui from the
     * saved preference.
     */
    public static class ScreenUIs
    {
        public static ScreenUI basic;
        public static ScreenUI modern;

        /**
         * Both presets must be built before the preference check, because the fallback assigns
         * basic, which would otherwise still be null.
         */
        public static void Init()
        {
            // basic passes four colors and modern two, so ScreenUI has at least two constructor
            // forms.
            basic = new ScreenUI("basic", Color.BLACK, Color.LIGHT_GRAY, Color.WHITE, Color.GRAY, UnlockableItem.UnlockMethod.FREE);
            modern = new ScreenUI("modern", Color.valueOf("F65B63"), Color.valueOf("F49299"), UnlockableItem.UnlockMethod.PATREON);

            // Load can yield null, which the next branch treats the same as having no preference.
            UIPresetSave pref = UIPresetSave.Load();

            if (pref != null)
            {
                // FromName can yield null, for example when the saved name matches no preset.
                ScreenUI load = ScreenUI.FromName(pref.defaultUI);

                // Screen.ui is set on every path. A saved "modern" whose CanUse returns false
                // falls back to basic, and so do a null preference and an unknown name.
                if (load != null && load.CanUse())
                    Screen.ui = load;
                else
                    Screen.ui = basic;
            }
            else
                Screen.ui = basic;
        }

        /**
         * Returns a new ArrayList on each call, so callers may add, remove or sort it without
         * touching the catalog. Before Init it holds two nulls.
         */
        public static ArrayList<ScreenUI> GetAll()
        {
            return new ArrayList<>(Arrays.asList(basic, modern));
        }

        /**
         * Keeps GetAll's order (basic, then modern) and returns an empty list when nothing
         * matches. It must run after Init, because a null entry would fail on p.unlockMethod.
         */
        public static ArrayList<ScreenUI> GetAll(UnlockableItem.UnlockMethod filter)
        {
            ArrayList<ScreenUI> toReturn = new ArrayList<>();

            for (ScreenUI p : GetAll())
            {
                // Enum constants are singletons, so == is the right comparison.
                if (p.unlockMethod == filter)
                    toReturn.add(p);
            }

            return toReturn;
        }
    }

    /**
     * Catalog of cursor presets. Unlike Nameplates, the list exists from class initialization and
     * Init only appends to it.
     */
    public static class Cursors
    {
        /**
         * This list is created once here and never cleared. A second Init call would append all
         * seven cursors again, so each would appear twice.
         */
        public static ArrayList<Cursor> cursors = new ArrayList<>();

        public static Cursor basic;
        public static Cursor shiny;
        public static Cursor silentsdagger;
        public static Cursor reapersythe;
        public static Cursor feather;
        public static Cursor boomerang;
        public static Cursor crown;

        public static void Init()
        {
            // Cursor takes only a name and an unlock method. Extra behavior comes through chained
            // setters, as on feather.
            basic = new Cursor("basic", UnlockableItem.UnlockMethod.FREE);
            shiny = new Cursor("shiny", UnlockableItem.UnlockMethod.FREE);
            silentsdagger = new Cursor("silentsdagger", UnlockableItem.UnlockMethod.PATREON);
            reapersythe = (Cursor)new Cursor("reapersythe", UnlockableItem.UnlockMethod.ACHIEVEMENT).SetUnlockDescription("This item is a reward for participating in the August, September, and October 2023 raids.");
            // setCursorEffect and SetUnlockDescription act on the same new Cursor before the cast.
            // The feather cursor is the only one given a cursor effect here.
            feather = (Cursor)new Cursor("feather", UnlockableItem.UnlockMethod.ACHIEVEMENT).setCursorEffect(new FeatherCursorEffect()).SetUnlockDescription("This item is a reward for participating in the February, March, and April 2024 raids.");
            boomerang = (Cursor)new Cursor("boomerang", UnlockableItem.UnlockMethod.ACHIEVEMENT).SetUnlockDescription("This item is unlocked by playing a game with the TiS - Official Booster Pack.");
            crown = new Cursor("crown", UnlockableItem.UnlockMethod.NON_UNLOCKABLE);

            // The add order fixes each cursor's list index and display iteration order; it matches
            // the declaration order.
            cursors.add(basic);
            cursors.add(shiny);
            cursors.add(silentsdagger);
            cursors.add(reapersythe);
            cursors.add(feather);
            cursors.add(boomerang);
            cursors.add(crown);

            // Runs last, once every cursor field and the list are filled. It fetches the saved
            // player preset, takes its default cursor and calls Load on it.
            PlayerPresetSave.Get().GetDefaultCursor().Load();
        }
    }

    /**
     * Trading textures, loaded together on the first use of any Trading member.
     */
    public static class Trading
    {
        public static Texture background = ImageMaster.loadImage("lorbeDexResources/images/ui/trading/background.png");
        public static Texture divider = ImageMaster.loadImage("lorbeDexResources/images/ui/trading/divider.png");
        public static Texture divider_player_red = ImageMaster.loadImage("lorbeDexResources/images/ui/trading/divider_player_red.png");
        public static Texture divider_player_green = ImageMaster.loadImage("lorbeDexResources/images/ui/trading/divider_player_green.png");
        public static Texture divider_teammate_red = ImageMaster.loadImage("lorbeDexResources/images/ui/trading/divider_teammate_red.png");
        public static Texture divider_teammate_green = ImageMaster.loadImage("lorbeDexResources/images/ui/trading/divider_teammate_green.png");
        public static Texture requested = ImageMaster.loadImage("lorbeDexResources/images/ui/trading/requested.png");
        public static Texture gold = ImageMaster.loadImage("lorbeDexResources/images/ui/trading/gold.png");
        public static Texture pedestal = ImageMaster.loadImage("lorbeDexResources/images/ui/trading/pedestal.png");
        public static Texture pedestal_red = ImageMaster.loadImage("lorbeDexResources/images/ui/trading/pedestal_red.png");
        public static Texture card = ImageMaster.loadImage("lorbeDexResources/images/ui/trading/card.png");
        public static Texture relic = ImageMaster.loadImage("lorbeDexResources/images/ui/trading/relic.png");
        public static Texture potion = ImageMaster.loadImage("lorbeDexResources/images/ui/trading/potion.png");
    }

    /**
     * Each achievement has two textures, a plain one and an _L variant loaded from a matching _L
     * file. All twenty-two load on the first use of this group.
     */
    public static class Achievements
    {
        public static Texture hellIronclad = ImageMaster.loadImage("lorbeDexResources/images/ui/achievements/HellIronclad.png");
        public static Texture hellIroncladL = ImageMaster.loadImage("lorbeDexResources/images/ui/achievements/HellIronclad_L.png");
        public static Texture hellSilent = ImageMaster.loadImage("lorbeDexResources/images/ui/achievements/HellSilent.png");
        public static Texture hellSilentL = ImageMaster.loadImage("lorbeDexResources/images/ui/achievements/HellSilent_L.png");
        public static Texture hellDefect = ImageMaster.loadImage("lorbeDexResources/images/ui/achievements/HellDefect.png");
        public static Texture hellDefectL = ImageMaster.loadImage("lorbeDexResources/images/ui/achievements/HellDefect_L.png");
        public static Texture hellWatcher = ImageMaster.loadImage("lorbeDexResources/images/ui/achievements/HellWatcher.png");
        public static Texture hellWatcherL = ImageMaster.loadImage("lorbeDexResources/images/ui/achievements/HellWatcher_L.png");
        public static Texture betrayal = ImageMaster.loadImage("lorbeDexResources/images/ui/achievements/betrayal.png");
        public static Texture betrayalL = ImageMaster.loadImage("lorbeDexResources/images/ui/achievements/betrayal_L.png");
        public static Texture newcomer = ImageMaster.loadImage("lorbeDexResources/images/ui/achievements/newcomer.png");
        public static Texture newcomerL = ImageMaster.loadImage("lorbeDexResources/images/ui/achievements/newcomer_L.png");
        public static Texture teamwork = ImageMaster.loadImage("lorbeDexResources/images/ui/achievements/teamwork.png");
        public static Texture teamworkL = ImageMaster.loadImage("lorbeDexResources/images/ui/achievements/teamwork_L.png");
        public static Texture carry = ImageMaster.loadImage("lorbeDexResources/images/ui/achievements/carry.png");
        public static Texture carryL = ImageMaster.loadImage("lorbeDexResources/images/ui/achievements/carry_L.png");
        public static Texture raider = ImageMaster.loadImage("lorbeDexResources/images/ui/achievements/raider.png");
        public static Texture raiderL = ImageMaster.loadImage("lorbeDexResources/images/ui/achievements/raider_L.png");
        public static Texture over9000 = ImageMaster.loadImage("lorbeDexResources/images/ui/achievements/over9000.png");
        public static Texture over9000L = ImageMaster.loadImage("lorbeDexResources/images/ui/achievements/over9000_L.png");
        public static Texture seaOfGhosts = ImageMaster.loadImage("lorbeDexResources/images/ui/achievements/seaOfGhosts.png");
        public static Texture seaOfGhostsL = ImageMaster.loadImage("lorbeDexResources/images/ui/achievements/seaOfGhosts_L.png");
    }

    /**
     * Order matters only in that each step initializes its nested class. Because this method lives
     * on UIElements, calling it first runs the outer texture loads above. Trading, Achievements,
     * Map and the other texture groups are not touched here and still load on first use.
     */
    public static void Init()
    {
        Nameplates.Init();
        ScreenUIs.Init();
        Cursors.Init();
    }
}
