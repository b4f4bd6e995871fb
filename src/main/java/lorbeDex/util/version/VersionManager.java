/*
 * Brings the mod's on-disk data folder up to date for the running version, and fetches the newest
 * published version in the background. Update either wipes and recreates the folder or runs every
 * upgrade step whose threshold is newer than the saved version, in ascending order. It then grants
 * classic rewards if flagged and saves the running version so those steps do not repeat next
 * launch. The steps read and change the shared Unlocks state. RefreshLatestOnlineVersion writes
 * the static latestOnlineVersion from its own thread.
 */
package lorbeDex.util.version;

import com.google.gson.Gson;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;

import lorbeDex.LorbeDexMod;
import lorbeDex.achievements.AchievementManager;
import lorbeDex.saves.objects.JSON.PlayerPresetSave;
import lorbeDex.saves.objects.JSON.UIPresetSave;
import lorbeDex.saves.objects.JSON.Unlocks;
import lorbeDex.saves.objects.JSON.Version;
import lorbeDex.skindex.bundles.Celebration100KBundle;
import lorbeDex.skindex.bundles.PatreonBundle;
import lorbeDex.skindex.bundles.Winter2021Bundle;
import lorbeDex.skindex.skins.player.ironclad.IroncladWinter2021Skin;
import lorbeDex.skindex.skins.player.silent.SilentBlueAviatorSkin;
import lorbeDex.ui.elements.presets.Nameplate;
import lorbeDex.util.FileLocations;
import lorbeDex.util.SerializablePair;
import lorbeDex.util.SpireHelp;
import lorbeDex.util.SpireLogger;

public class VersionManager {
    /**
     * Starts as the installed version, so until a fetch succeeds the latest known online version
     * equals the running one.
     */
    public static Version latestOnlineVersion = LorbeDexMod.version;
    public static void Update(){
        File mpFolder = new File(FileLocations.mpFolder);
        Version infoFile = new Version();
        // Rewards are granted only after all folder deletion is done, so the unlock is not erased
        // by PatchTo302 or the wipe below.
        boolean hadClassicRewards = false;

        if (mpFolder.exists()) {
            if (infoFile.Exists()) {
                // Makes sure the saves and preferences subfolders exist before anything loads from
                // them.
                ValidateFiles();

                Version oldVersion = new Version().Load();
                // A saved version that loads as null is treated as unusable, and the whole folder
                // is rebuilt.
                if(oldVersion != null){
                    // Data from 3.0.0 or 3.0.1 is discarded entirely; the later steps still run
                    // against the fresh folder.
                    if (oldVersion.mainNum.equals(3) && oldVersion.minorNum.equals(0) && (oldVersion.patchNum.equals(0) || oldVersion.patchNum.equals(1))){
                        hadClassicRewards = true;
                        PatchTo302();
                    }

                    // Every check compares against the saved version, not the result of earlier
                    // steps, so a 5.2.0 save runs PatchTo600, PatchTo630, PatchTo640 and
                    // PatchTo6413 in that order.
                    if (oldVersion.CompareTo(new Version(4, 0, 0)) == Version.VersionDiff.OLDER) {
                        PatchTo400();
                    }

                    if (oldVersion.CompareTo(new Version(6, 0, 0)) == Version.VersionDiff.OLDER) {
                        PatchTo600();
                    }

                    if (oldVersion.CompareTo(new Version(6, 3, 0)) == Version.VersionDiff.OLDER) {
                        PatchTo630();
                    }

                    if (oldVersion.CompareTo(new Version(6, 4, 0)) == Version.VersionDiff.OLDER) {
                        PatchTo640();
                    }

                    if(oldVersion.CompareTo(new Version(6, 4, 13)) == Version.VersionDiff.OLDER){
                        PatchTo6413();
                    }
                }
                else{
                    SpireHelp.Files.DeleteDirectory(mpFolder);
                    VersionManager.Init();
                }

            }
            else {
                // With no version file, an alpha version text file marks the user for classic
                // rewards before the folder is deleted.
                if(new File(FileLocations.alphaVersionTxtFile).exists()){
                    hadClassicRewards = true;
                }
                SpireHelp.Files.DeleteDirectory(mpFolder);
                VersionManager.Init();
            }
        }
        else{
            VersionManager.Init();
        }


        if(hadClassicRewards){
            UnlockClassicRewards();
        }

        // Records the running version so the next launch compares against it.
        LorbeDexMod.version.Save();
    }

    /**
     * Only creates missing subfolders; mkdir does not create parents, so this relies on mpFolder
     * already existing, which Update has checked.
     */
    public static void ValidateFiles(){
        File savesFolder = new File(FileLocations.savesFolder);
        if(!savesFolder.exists()){
            savesFolder.mkdir();
        }

        File prefsFolder = new File(FileLocations.preferencesFolder);
        if(!prefsFolder.exists()){
            prefsFolder.mkdir();
        }
    }

    public static void Init() {
        // mpFolder must be made first because mkdir creates only the last path element.
        new File(FileLocations.mpFolder).mkdir();
        new File(FileLocations.savesFolder).mkdir();
        new File(FileLocations.preferencesFolder).mkdir();
    }

    public static void UnlockClassicRewards(){
        SpireLogger.Log("Unlocking classic rewards!");

        Unlocks.Get().unlockBundle(Winter2021Bundle.bundleId);
        Nameplate.FromName("the_spire").Unlock();
    }

    public static void PatchTo302(){
        SpireLogger.Log("Patching to 302");
        SpireHelp.Files.DeleteDirectory(new File(FileLocations.mpFolder));
        VersionManager.Init();
    }

    //We move old saved variation skins to a player-class-based organization
    public static void PatchTo400(){
        // Re-files each legacy entry under its player class through unlockSkin, skips entries with
        // no class, then empties the legacy list.
        if(Unlocks.Get() != null && Unlocks.Get().unlockedSkins != null && !Unlocks.Get().unlockedSkins.isEmpty()){
            for(SerializablePair<String, AbstractPlayer.PlayerClass> sP : Unlocks.Get().unlockedSkins){
                if(sP.getValue() != null){
                    Unlocks.Get().unlockSkin(sP.getKey(), sP.getValue());
                }
            }

            Unlocks.Get().unlockedSkins.clear();
        }
    }

    private static void PatchTo600(){
        SpireLogger.Log("Patching to v6.0.0");
        // Preset saves from before 6.0.0 are deleted rather than converted.
        PlayerPresetSave.Delete();
        UIPresetSave.Delete();
    }

    private static void PatchTo630(){
        //If they had a patreon level of A, they're a patreon subscriber now
        if(Unlocks.Get().HasPatreonLevel(Unlocks.PatreonLevel.A)){
            Unlocks.Get().makePatreonSubscriber();
        }

        //If they had a patreon leve of B, they get the patreon bundle now
        if(Unlocks.Get().HasPatreonLevel(Unlocks.PatreonLevel.B)){
            Unlocks.Get().unlockBundle(PatreonBundle.bundleId);
        }

        //If they had the Ironclad Winter 2021 skin, unlock the Winter 2021 bundle
        if(Unlocks.Get().hasSkin(AbstractPlayer.PlayerClass.IRONCLAD, IroncladWinter2021Skin.SkinData.ID)){
            Unlocks.Get().unlockBundle(Winter2021Bundle.bundleId);
        }

        //Celebration 100k bundle
        Unlocks.Get().unlockBundle(Celebration100KBundle.bundleId);
    }

    private static void PatchTo640(){
        AchievementManager.unlockHellslayerNameplateIfCan();
    }

    private static void PatchTo6413(){
        // A Silent skin found filed under Defect is moved to the Silent's list.
        if(Unlocks.Get().hasSkin(AbstractPlayer.PlayerClass.DEFECT, SilentBlueAviatorSkin.SkinData.ID)){
            Unlocks.Get().removeSkin(SilentBlueAviatorSkin.SkinData.ID, AbstractPlayer.PlayerClass.DEFECT);
            Unlocks.Get().unlockSkin(SilentBlueAviatorSkin.SkinData.ID, AbstractPlayer.PlayerClass.THE_SILENT);
        }
    }

    public static void RefreshLatestOnlineVersion(){
        // Runs on a new thread so the network read does not block the caller; callers may read
        // latestOnlineVersion before it is replaced.
        new Thread(() -> {
            try {
                URL url = new URL(FileLocations.url_latestVersionFile);
                String inputLine;
                StringBuilder sb = new StringBuilder();
                try (BufferedReader in = new BufferedReader(
                        new InputStreamReader(url.openStream()))) {
                    // Lines are joined without separators, which is harmless for JSON.
                    while ((inputLine = in.readLine()) != null)
                        sb.append(inputLine);
                }

                // An empty file gives null, which fails here before the field is set.
                Version v = new Gson().fromJson(sb.toString(), Version.class);
                SpireLogger.Log("Received latest online version: " + v.toString());
                latestOnlineVersion = v;
            }
            catch (Exception e){
                SpireLogger.Log("Could not get latest version from online due to: " + e.getMessage());
                e.printStackTrace();
            }
        }).start();
    }
}
