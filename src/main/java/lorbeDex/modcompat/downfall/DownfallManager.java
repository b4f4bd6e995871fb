/*
 * Wires Downfall support into the mod through two static entry points that share no state.
 * RegisterSkins builds one new instance of each Downfall player skin and hands each one to the
 * Skindex registry. Init registers the Downfall settings hook with GameSettings and subscribes the
 * Downfall trading rules through LorbeDexMod. The character presets in the characters package look
 * up ghost skins by class and ID, so those lookups need RegisterSkins to have run first.
 */
package lorbeDex.modcompat.downfall;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSkin;

import lorbeDex.LorbeDexMod;
import lorbeDex.modcompat.downfall.skins.automaton.AutomatonCosmosSkin;
import lorbeDex.modcompat.downfall.skins.automaton.AutomatonGhostSkin;
import lorbeDex.modcompat.downfall.skins.automaton.AutomatonHeartslayerSkin;
import lorbeDex.modcompat.downfall.skins.automaton.AutomatonStreamerSkin;
import lorbeDex.modcompat.downfall.skins.champ.ChampGhostSkin;
import lorbeDex.modcompat.downfall.skins.champ.ChampHeartslayerSkin;
import lorbeDex.modcompat.downfall.skins.champ.ChampIronchampSkin;
import lorbeDex.modcompat.downfall.skins.champ.ChampStreamerSkin;
import lorbeDex.modcompat.downfall.skins.collector.CollectorCrimsonRootsSkin;
import lorbeDex.modcompat.downfall.skins.collector.CollectorGhostSkin;
import lorbeDex.modcompat.downfall.skins.collector.CollectorHeartslayerSkin;
import lorbeDex.modcompat.downfall.skins.collector.CollectorStarshapenSkin;
import lorbeDex.modcompat.downfall.skins.collector.CollectorStreamerSkin;
import lorbeDex.modcompat.downfall.skins.collector.CollectorVacationSkin;
import lorbeDex.modcompat.downfall.skins.gremlins.GremlinsGhostSkin;
import lorbeDex.modcompat.downfall.skins.gremlins.GremlinsGlitchSkin;
import lorbeDex.modcompat.downfall.skins.guardian.GuardianGhostSkin;
import lorbeDex.modcompat.downfall.skins.guardian.GuardianHeartslayerSkin;
import lorbeDex.modcompat.downfall.skins.guardian.GuardianNatureSkin;
import lorbeDex.modcompat.downfall.skins.guardian.GuardianStreamerSkin;
import lorbeDex.modcompat.downfall.skins.hermit.HermitGhostSkin;
import lorbeDex.modcompat.downfall.skins.hermit.HermitHeartslayerSkin;
import lorbeDex.modcompat.downfall.skins.hermit.HermitNerfSkin;
import lorbeDex.modcompat.downfall.skins.hermit.HermitStreamerSkin;
import lorbeDex.modcompat.downfall.skins.hexaghost.HexaghostGhostSkin;
import lorbeDex.modcompat.downfall.skins.hexaghost.HexaghostHeartslayerSkin;
import lorbeDex.modcompat.downfall.skins.hexaghost.HexaghostSandSkin;
import lorbeDex.modcompat.downfall.skins.hexaghost.HexaghostStreamerSkin;
import lorbeDex.modcompat.downfall.skins.hexaghost.HexaghostSunshineSkin;
import lorbeDex.modcompat.downfall.skins.slimebound.SlimeboundGhostSkin;
import lorbeDex.modcompat.downfall.skins.slimebound.SlimeboundHeartslayerSkin;
import lorbeDex.modcompat.downfall.skins.slimebound.SlimeboundPartySkin;
import lorbeDex.modcompat.downfall.skins.slimebound.SlimeboundStreamerSkin;
import lorbeDex.modcompat.downfall.skins.snecko.SneckoGhostSkin;
import lorbeDex.modcompat.downfall.skins.snecko.SneckoHeartslayerSkin;
import lorbeDex.modcompat.downfall.skins.snecko.SneckoNightshadeSkin;
import lorbeDex.modcompat.downfall.skins.snecko.SneckoRainbowSkin;
import lorbeDex.modcompat.downfall.skins.snecko.SneckoStoneSkin;
import lorbeDex.modcompat.downfall.skins.snecko.SneckoStreamerSkin;
import lorbeDex.modcompat.downfall.subscribers.DownfallTradingRules;
import lorbeDex.network.objects.settings.GameSettings;

/**
 * Static-only holder; nothing here keeps registration state, so repeated calls are not detected.
 */
public class DownfallManager {

    /**
     * The skins of the Downfall characters; the bundles must be registered first.
     */
    public static void RegisterSkins()
    {
        // The array holds 39 skins grouped by prefix (Automaton 4, Champ 4, Collector 6, Gremlins
        // 2, Guardian 4, Hermit 4, Hexaghost 5, Slimebound 4, Snecko 6) and is walked in that
        // order; a new skin needs an entry here and its import above.
        for (PlayerSkin skin : new PlayerSkin[]{
                new AutomatonCosmosSkin(),
                new AutomatonGhostSkin(),
                new AutomatonHeartslayerSkin(),
                new AutomatonStreamerSkin(),
                new ChampGhostSkin(),
                new ChampHeartslayerSkin(),
                new ChampIronchampSkin(),
                new ChampStreamerSkin(),
                new CollectorCrimsonRootsSkin(),
                new CollectorGhostSkin(),
                new CollectorHeartslayerSkin(),
                new CollectorStarshapenSkin(),
                new CollectorStreamerSkin(),
                new CollectorVacationSkin(),
                new GremlinsGhostSkin(),
                new GremlinsGlitchSkin(),
                new GuardianGhostSkin(),
                new GuardianHeartslayerSkin(),
                new GuardianNatureSkin(),
                new GuardianStreamerSkin(),
                new HermitGhostSkin(),
                new HermitHeartslayerSkin(),
                new HermitNerfSkin(),
                new HermitStreamerSkin(),
                new HexaghostGhostSkin(),
                new HexaghostHeartslayerSkin(),
                new HexaghostSandSkin(),
                new HexaghostStreamerSkin(),
                new HexaghostSunshineSkin(),
                new SlimeboundGhostSkin(),
                new SlimeboundHeartslayerSkin(),
                new SlimeboundPartySkin(),
                new SlimeboundStreamerSkin(),
                new SneckoGhostSkin(),
                new SneckoHeartslayerSkin(),
                new SneckoNightshadeSkin(),
                new SneckoRainbowSkin(),
                new SneckoStoneSkin(),
                new SneckoStreamerSkin()})
        {
            // Each call builds fresh objects, so calling RegisterSkins twice would hand the
            // registry a second, separate set of instances of the same skins.
            SkindexRegistry.registerPlayerSkin(skin);
        }
    }

    /**
     * Each call creates a new settings hook and a new trading subscriber, so this should run once;
     * a second call would register both a second time.
     */
    public static void Init()
    {
        // Once registered, GameSettings can reach the hook's ResetValues and SetHellValues, which
        // clear the Downfall map setting.
        GameSettings.RegisterGameSettings(new DownfallAbstractGameSetting());

        // Trading
        LorbeDexMod.subscribe(new DownfallTradingRules());
    }

}
