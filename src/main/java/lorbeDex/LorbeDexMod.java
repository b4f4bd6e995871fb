/*
 * Sets the mod up in two stages: the loader calls initialize(), which only logs, and StartPatch
 * does the real setup after CardCrawlGame.create has run. StartPatch's order matters: it sets the
 * developer flag, prepares UI elements and shaders, checks versions, registers skins, then builds
 * character entities, base characters first and modded ones after. It finishes with Downfall and
 * The Unchained setup. RegisterSkins first registers bundles and the skin tracker, which answers
 * ownership from the Unlocks save, and then the orb, card and player skins. The static isConnected
 * flag is shared state: the chat console, the campfire trade option, the HELL victory patch and
 * the Downfall map patch all read it to decide whether to act.
 */
package lorbeDex;

import com.evacipated.cardcrawl.modthespire.Loader;
import com.evacipated.cardcrawl.modthespire.lib.SpireInitializer;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;

import java.io.File;
import java.util.LinkedHashMap;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSkin;
import skindex.trackers.SkinTracker;


import lorbeDex.modcompat.downfall.DownfallManager;
import lorbeDex.modcompat.duelistmod.skins.DuelistGhostSkin;
import lorbeDex.modcompat.duelistmod.skins.DuelistHeartslayerSkin;
import lorbeDex.modcompat.duelistmod.skins.DuelistStreamerSkin;
import lorbeDex.modcompat.marisa.skins.MarisaGhostSkin;
import lorbeDex.modcompat.marisa.skins.MarisaHeartslayerSkin;
import lorbeDex.modcompat.marisa.skins.MarisaStreamerSkin;
import lorbeDex.modcompat.marisa.skins.MarisaSummonerSkin;
import lorbeDex.modcompat.marisa.skins.MarisaWhiteWitchSkin;
import lorbeDex.modcompat.theunchained.UnchainedManager;
import lorbeDex.monsters.CharacterEntity;
import lorbeDex.monsters.playerChars.NetworkBaseCharacter;
import lorbeDex.saves.objects.JSON.Unlocks;
import lorbeDex.saves.objects.JSON.Version;
import lorbeDex.skindex.bundles.Celebration100KBundle;
import lorbeDex.skindex.bundles.GhostBundle;
import lorbeDex.skindex.bundles.PatreonBundle;
import lorbeDex.skindex.skins.orb.disco.DarkOrbDiscoSkin;
import lorbeDex.skindex.skins.orb.disco.FrostOrbDiscoSkin;
import lorbeDex.skindex.skins.orb.disco.LightningOrbDiscoSkin;
import lorbeDex.skindex.skins.orb.disco.PlasmaOrbDiscoSkin;
import lorbeDex.skindex.skins.orb.pixel.DarkOrbPixelSkin;
import lorbeDex.skindex.skins.orb.pixel.FrostOrbPixelSkin;
import lorbeDex.skindex.skins.orb.pixel.LightningOrbPixelSkin;
import lorbeDex.skindex.skins.orb.pixel.PlasmaOrbPixelSkin;
import lorbeDex.skindex.skins.orb.snowball.DarkOrbSnowballSkin;
import lorbeDex.skindex.skins.orb.snowball.FrostOrbSnowballSkin;
import lorbeDex.skindex.skins.orb.snowball.LightningOrbSnowballSkin;
import lorbeDex.skindex.skins.orb.snowball.PlasmaOrbSnowballSkin;
import lorbeDex.skindex.skins.card.defect.DefectPixelCardSkin;
import lorbeDex.skindex.skins.card.ironclad.IroncladPixelCardSkin;
import lorbeDex.skindex.skins.card.ironclad.IroncladReaperCardSkin;
import lorbeDex.skindex.skins.card.silent.SilentBlueAviatorCardSkin;
import lorbeDex.skindex.skins.card.silent.SilentPixelCardSkin;
import lorbeDex.skindex.skins.card.watcher.WatcherPixelCardSkin;
import lorbeDex.skindex.skins.card.watcher.WatcherPoolsideCardSkin;
import lorbeDex.skindex.skins.player.defect.DefectAncientSkin;
import lorbeDex.skindex.skins.player.defect.DefectBSODSkin;
import lorbeDex.skindex.skins.player.defect.DefectChibiSkin;
import lorbeDex.skindex.skins.player.defect.DefectCorruptedSkin;
import lorbeDex.skindex.skins.player.defect.DefectDiscoSkin;
import lorbeDex.skindex.skins.player.defect.DefectFrostbiteSkin;
import lorbeDex.skindex.skins.player.defect.DefectGhostSkin;
import lorbeDex.skindex.skins.player.defect.DefectHeartslayerSkin;
import lorbeDex.skindex.skins.player.defect.DefectPixelSkin;
import lorbeDex.skindex.skins.player.defect.DefectSnowmanSkin;
import lorbeDex.skindex.skins.player.defect.DefectStreamerSkin;
import lorbeDex.skindex.skins.player.defect.DefectWinter2021Skin;
import lorbeDex.skindex.skins.player.ironclad.IroncladChibiSkin;
import lorbeDex.skindex.skins.player.ironclad.IroncladCorruptedSkin;
import lorbeDex.skindex.skins.player.ironclad.IroncladExecutionerSkin;
import lorbeDex.skindex.skins.player.ironclad.IroncladGhostSkin;
import lorbeDex.skindex.skins.player.ironclad.IroncladHeartslayerSkin;
import lorbeDex.skindex.skins.player.ironclad.IroncladPixelSkin;
import lorbeDex.skindex.skins.player.ironclad.IroncladReaperSkin;
import lorbeDex.skindex.skins.player.ironclad.IroncladStreamerSkin;
import lorbeDex.skindex.skins.player.ironclad.IroncladWinter2021Skin;
import lorbeDex.skindex.skins.player.silent.SilentBlueAviatorSkin;
import lorbeDex.skindex.skins.player.silent.SilentChibiSkin;
import lorbeDex.skindex.skins.player.silent.SilentCorruptedSkin;
import lorbeDex.skindex.skins.player.silent.SilentGhostSkin;
import lorbeDex.skindex.skins.player.silent.SilentHeartslayerSkin;
import lorbeDex.skindex.skins.player.silent.SilentPixelSkin;
import lorbeDex.skindex.skins.player.silent.SilentPlagueDoctorSkin;
import lorbeDex.skindex.skins.player.silent.SilentStreamerSkin;
import lorbeDex.skindex.skins.player.silent.SilentWinter2021Skin;
import lorbeDex.skindex.bundles.StreamerBundle;
import lorbeDex.skindex.bundles.Winter2021Bundle;
import lorbeDex.skindex.unlockmethods.PromotionUnlockMethod;
import lorbeDex.subscribers.TiSSubscribers;
import lorbeDex.util.DevConfig;
import lorbeDex.util.FileLocations;
import lorbeDex.util.Shaders;
import lorbeDex.util.SpireLogger;
import lorbeDex.util.UIElements;
import lorbeDex.util.version.VersionManager;

/**
 * The mod's start. The loader calls initialize() before the game opens its window; the work that
 * needs the window runs from StartPatch, after the game's create.
 */
@SpireInitializer
public class LorbeDexMod
{
    /**
     * The mod's version, the same as in its ModTheSpire.json.
     */
    public static Version version = new Version(6, 4, 13);

    /**
     * Read by the chat, the campfire trade button, the HELL victory patch and the Downfall map
     * patch; each skips its shared-run behaviour while this is false.
     */
    public static boolean isConnected = false;

    /**
     * The entity of every character a player can pick, in the order they are offered.
     */
    public static LinkedHashMap<AbstractPlayer.PlayerClass, CharacterEntity> allCharacterEntities = new LinkedHashMap<>();

    /**
     * The same string prefixes the startup log line and names the skin tracker registered in
     * RegisterSkins.
     */
    public static String getModID()
    {
        return "lorbeDex";
    }

    /**
     * Runs before the game window exists, so it does nothing that needs graphics; that work waits
     * for StartPatch.
     */
    public static void initialize()
    {
        SpireLogger.Log(getModID() + " initialized");
    }

    /**
     * The same registry as TiSSubscribers.subscribe.
     */
    public static void subscribe(Object subscriber)
    {
        TiSSubscribers.subscribe(subscriber);
    }

    /**
     * Registers the mod's bundles, unlock method, skin tracker and skins with the skin registry.
     * The bundles come first: a skin looks its bundles up when it is built.
     */
    public static void RegisterSkins()
    {
        SkindexRegistry.registerBundle(new PatreonBundle());
        SkindexRegistry.registerBundle(new StreamerBundle());
        SkindexRegistry.registerBundle(new GhostBundle());
        SkindexRegistry.registerBundle(new Winter2021Bundle());
        SkindexRegistry.registerBundle(new Celebration100KBundle());
        // Registered before any skin, so a skin built below can already refer to this unlock
        // method.
        SkindexRegistry.registerUnlockMethod(new PromotionUnlockMethod());
        // Skin ownership lives in the Unlocks save. skin.playerClass is a string turned into an
        // enum with PlayerClass.valueOf, which throws IllegalArgumentException for a name that is
        // not a PlayerClass constant. Unlocks' hasSkin takes (class, id) while unlockSkin takes
        // (id, class), so keep the argument order when editing.
        SkindexRegistry.registerTracker(new SkinTracker(getModID())
        {
            @Override
            public boolean hasSkin(PlayerSkin skin)
            {
                return Unlocks.Get().hasSkin(AbstractPlayer.PlayerClass.valueOf(skin.playerClass), skin.id);
            }

            @Override
            public void unlockSkin(PlayerSkin skin)
            {
                Unlocks.Get().unlockSkin(skin.id, AbstractPlayer.PlayerClass.valueOf(skin.playerClass));
            }

            @Override
            public boolean hasBundle(String bundleId)
            {
                // A bundle counts as owned only through the save's bundle list.
                return Unlocks.Get().hasBundle(bundleId);
            }
        });

        // Twelve orb skins: each of the four orb types in the disco, pixel and snowball styles,
        // registered whatever mods are loaded.
        SkindexRegistry.registerOrbSkin(new DarkOrbDiscoSkin());
        SkindexRegistry.registerOrbSkin(new FrostOrbDiscoSkin());
        SkindexRegistry.registerOrbSkin(new LightningOrbDiscoSkin());
        SkindexRegistry.registerOrbSkin(new PlasmaOrbDiscoSkin());
        SkindexRegistry.registerOrbSkin(new DarkOrbPixelSkin());
        SkindexRegistry.registerOrbSkin(new FrostOrbPixelSkin());
        SkindexRegistry.registerOrbSkin(new LightningOrbPixelSkin());
        SkindexRegistry.registerOrbSkin(new PlasmaOrbPixelSkin());
        SkindexRegistry.registerOrbSkin(new DarkOrbSnowballSkin());
        SkindexRegistry.registerOrbSkin(new FrostOrbSnowballSkin());
        SkindexRegistry.registerOrbSkin(new LightningOrbSnowballSkin());
        SkindexRegistry.registerOrbSkin(new PlasmaOrbSnowballSkin());

        // Seven card skins, one or two per base character, also registered unconditionally.
        SkindexRegistry.registerCardSkin(new DefectPixelCardSkin());
        SkindexRegistry.registerCardSkin(new IroncladPixelCardSkin());
        SkindexRegistry.registerCardSkin(new IroncladReaperCardSkin());
        SkindexRegistry.registerCardSkin(new SilentBlueAviatorCardSkin());
        SkindexRegistry.registerCardSkin(new SilentPixelCardSkin());
        SkindexRegistry.registerCardSkin(new WatcherPixelCardSkin());
        SkindexRegistry.registerCardSkin(new WatcherPoolsideCardSkin());

        // Skins for other mods' characters are registered only when ModTheSpire reports that mod's
        // id as loaded; the ids checked here are "downfall", "duelistmod" and "marisa". Downfall's
        // skins come from its own manager rather than this list.
        if (Loader.isModLoaded("downfall"))
        {
            DownfallManager.RegisterSkins();
        }
        if (Loader.isModLoaded("duelistmod"))
        {
            SkindexRegistry.registerPlayerSkin(new DuelistGhostSkin());
            SkindexRegistry.registerPlayerSkin(new DuelistHeartslayerSkin());
            SkindexRegistry.registerPlayerSkin(new DuelistStreamerSkin());
        }
        if (Loader.isModLoaded("marisa"))
        {
            SkindexRegistry.registerPlayerSkin(new MarisaGhostSkin());
            SkindexRegistry.registerPlayerSkin(new MarisaHeartslayerSkin());
            SkindexRegistry.registerPlayerSkin(new MarisaStreamerSkin());
            SkindexRegistry.registerPlayerSkin(new MarisaSummonerSkin());
            SkindexRegistry.registerPlayerSkin(new MarisaWhiteWitchSkin());
        }

        // The 30 base-character skins (12 Defect, 9 Ironclad, 9 Silent) go in through one array.
        // They are registered after the compatibility skins and in array order, so a new skin
        // added here is registered in the position it is placed.
        for (PlayerSkin skin : new PlayerSkin[]{
                new DefectAncientSkin(),
                new DefectBSODSkin(),
                new DefectChibiSkin(),
                new DefectCorruptedSkin(),
                new DefectDiscoSkin(),
                new DefectFrostbiteSkin(),
                new DefectGhostSkin(),
                new DefectHeartslayerSkin(),
                new DefectPixelSkin(),
                new DefectSnowmanSkin(),
                new DefectStreamerSkin(),
                new DefectWinter2021Skin(),
                new IroncladChibiSkin(),
                new IroncladCorruptedSkin(),
                new IroncladExecutionerSkin(),
                new IroncladGhostSkin(),
                new IroncladHeartslayerSkin(),
                new IroncladPixelSkin(),
                new IroncladReaperSkin(),
                new IroncladStreamerSkin(),
                new IroncladWinter2021Skin(),
                new SilentBlueAviatorSkin(),
                new SilentChibiSkin(),
                new SilentCorruptedSkin(),
                new SilentGhostSkin(),
                new SilentHeartslayerSkin(),
                new SilentPixelSkin(),
                new SilentPlagueDoctorSkin(),
                new SilentStreamerSkin(),
                new SilentWinter2021Skin()})
        {
            SkindexRegistry.registerPlayerSkin(skin);
        }
    }

    /**
     * Compatibility patches add their characters here, as postfixes.
     */
    public static void RegisterModdedChars()
    {
    }

    /**
     * The postfix runs once, after CardCrawlGame.create returns, when the window and graphics
     * context exist.
     */
    @SpirePatch2(clz = CardCrawlGame.class, method = "create")
    public static class StartPatch
    {
        public static void Postfix()
        {
            // Developer mode is decided once at startup by whether the file at
            // FileLocations.devFile exists; creating or deleting it later has no effect until a
            // restart.
            DevConfig.isDeveloper = new File(FileLocations.devFile).exists();
            // UI elements and shaders are prepared before anything below that may draw with them,
            // such as skins and character entities.
            UIElements.Init();
            Shaders.Init();
            // The local version data is updated first, then the latest online version is
            // requested.
            VersionManager.Update();
            VersionManager.RefreshLatestOnlineVersion();
            // Skins are registered before any character entity is built.
            RegisterSkins();
            // One NetworkBaseCharacter per base class. The LinkedHashMap keeps insertion order, so
            // base characters come first in the offered order. Putting an already present class
            // again replaces its entity but keeps its original position.
            for (AbstractPlayer.PlayerClass c : NetworkBaseCharacter.BASE_CLASSES)
            {
                allCharacterEntities.put(c, new NetworkBaseCharacter(c));
            }
            // Called after the base entries so that compatibility postfixes on this empty method
            // append their characters behind the base ones.
            RegisterModdedChars();
            // Downfall's setup runs only after its skins were registered by RegisterSkins above.
            if (Loader.isModLoaded("downfall"))
            {
                DownfallManager.Init();
            }
            // This mod is detected by the id "TheUnchainedMod", and its manager's method is
            // lower-case init.
            if (Loader.isModLoaded("TheUnchainedMod"))
            {
                UnchainedManager.init();
            }
        }
    }
}
