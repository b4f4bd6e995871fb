/*
 * Stores a multiplayer run as a Java-serialized snapshot of this object, keyed by game ID. The
 * snapshot holds the game's save string, peer session data, the mod version, mod list, room cache
 * and a few patch flags. The full constructor copies the current static state from P2PManager,
 * RoomDataManager and RoomEntryPatch, and LoadInData writes much of it back. Save queues the bytes
 * on the game's AsyncSaver under the local saves path. Load, Delete and the two static scanners
 * work on the saves-folder path, and the scanners delete saves that fail to load or are older.
 */
package lorbeDex.saves.objects;

import com.evacipated.cardcrawl.modthespire.ModInfo;
import com.megacrit.cardcrawl.helpers.AsyncSaver;
import com.megacrit.cardcrawl.helpers.File;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.WriteAbortedException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;

import lorbeDex.LorbeDexMod;
import lorbeDex.network.P2P.P2PClientData;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PPlayer;
import lorbeDex.other.RoomDataManager;
import lorbeDex.patches.network.RoomEntryPatch;
import lorbeDex.saves.ObjectDataFile;
import lorbeDex.saves.objects.JSON.Version;
import lorbeDex.util.FileLocations;
import lorbeDex.util.Reflection;
import lorbeDex.util.SpireHelp;
import lorbeDex.util.SpireLogger;

public class MultiplayerGameSave extends ObjectDataFile implements Serializable {
    /**
     * Fixed at 1, so existing streams keep decoding while the fields stay compatible; changing it
     * makes every stored save fail with InvalidClassException.
     */
    static final long serialVersionUID = 1L;

    public String saveData;
    public P2PClientData mpData;
    public String version;
    public P2PPlayer playerMPData;
    public long saveTime;
    public Integer infiniteCounter;
    /**
     * Private but not transient, so Java serialization still writes it; LoadInData restores it
     * into RoomEntryPatch.doubleBoss.
     */
    private boolean atDoubleBoss;
    /**
     * Holds the RoomDataManager.dungeon map instance itself, not a copy, so edits made to the
     * dungeon before serialization show up in the saved bytes.
     */
    public HashMap<Integer, HashMap<String, RoomDataManager.StorageFloor>> roomCache;
    public ArrayList<ModInfo> modInfos;

    /**
     * Path that Save writes to; Load and Delete use the inherited filePath under the saves folder
     * instead. It is serialized with the rest of the object.
     */
    private String localSaveFolderLoc;


    /**
     * Snapshot constructor: fills every field from current static state and stamps saveTime with
     * the wall clock in milliseconds.
     */
    public MultiplayerGameSave(long gameID, String saveData, P2PClientData mpData)
    {
        super(FileLocations.savesFolder + "/" + gameID +".tis");
        localSaveFolderLoc = FileLocations.localSavesFolder + "/" + gameID +".tis";

        this.saveData = saveData;
        this.mpData = mpData;
        this.version = LorbeDexMod.version.toString();

        this.saveTime = System.currentTimeMillis();
        this.playerMPData = P2PManager.GetSelf();

        this.roomCache = RoomDataManager.dungeon;
        this.modInfos = SpireHelp.Mods.GetModlist();
        this.infiniteCounter = RoomEntryPatch.infiniteCounter;
        this.atDoubleBoss = RoomEntryPatch.doubleBoss;
    }

    /**
     * Locator constructor: only the two paths are set and the data fields stay null, so use it for
     * Load or Delete, not Save or LoadInData.
     */
    public MultiplayerGameSave(String gameID)
    {
        super(FileLocations.savesFolder + "/" + gameID +".tis");

        localSaveFolderLoc = FileLocations.localSavesFolder + "/" + gameID +".tis";
    }

    @Override
    public void Save()
    {
        // Hands the serialized save to the game's AsyncSaver queue through reflection
        BlockingQueue<File> saveQueue = Reflection.getFieldValue("saveQueue", AsyncSaver.class);
        SpireLogger.Log("Enqueue: qsize=" + saveQueue.size() + " file=" + localSaveFolderLoc);
        File toSave = new File(localSaveFolderLoc, "A");
        // The private data field receives the serialized bytes; if ToByteArray failed it receives
        // null.
        Reflection.setFieldValue("data", toSave, ToByteArray());
        saveQueue.add(toSave);
        Reflection.setFieldValue("saveQueue", AsyncSaver.class, saveQueue);
        // Called after the add, so the file is already queued when the save thread is ensured.
        Reflection.InvokeMethod("ensureSaveThread", AsyncSaver.class);
    }

    @Override
    public MultiplayerGameSave Load()
    {
        MakeSureMultiplayerFolderExists();

        // Falls back to the ".backUp" copy when reading or decoding the main file fails. Returns
        // null if the file is absent or both reads fail.
        if (Exists()) {
            try {
                // ISO-8859-1 maps each byte 0-255 to exactly one char and back, so binary
                // serialization data survives the String round trip; for example byte 0xAC becomes
                // U+00AC and FromString turns it back into 0xAC.
                String readString = new String(Files.readAllBytes(Paths.get(filePath)), StandardCharsets.ISO_8859_1);
                MultiplayerGameSave save = FromString(readString);

                if (save != null) return save;
            } catch (NoClassDefFoundError err)
            {
                SpireLogger.Log("Could not load saved file from " + filePath + " due to " + err);
            } catch (Exception e) {
                SpireLogger.Log("Could not load saved file from " + filePath + " due to " + e);
                e.printStackTrace();
            }

            // Reached when the main read threw, or when FromString caught its own failure and
            // returned null.
            try {
                String readString = new String(Files.readAllBytes(Paths.get(filePath + ".backUp")), StandardCharsets.ISO_8859_1);
                return FromString(readString);
            } catch (NotSerializableException | InvalidClassException | WriteAbortedException | NoClassDefFoundError err) {
                SpireLogger.Log("Could not load saved file from " + filePath + " due to " + err);
            } catch (Exception e) {
                SpireLogger.Log("Could not load saved file from " + filePath + " due to " + e);
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void Delete()
    {
        // Each of the three siblings is checked and deleted on its own, so a missing or locked
        // file does not stop the others from being removed.
        if (Files.exists(Paths.get(filePath))) {
            try {
                Files.delete(Paths.get(filePath));
            } catch (IOException e) {
                SpireLogger.Log("Failed to delete file " + filePath + " due to " + e);
                e.printStackTrace();
            }
        }

        if (Files.exists(Paths.get(filePath + ".backUp"))) {
            try {
                Files.delete(Paths.get(filePath + ".backUp"));
            } catch (IOException e) {
                SpireLogger.Log("Failed to delete file " + filePath + " due to " + e);
                e.printStackTrace();
            }
        }

        if (Files.exists(Paths.get(filePath + "_b"))) {
            try {
                Files.delete(Paths.get(filePath + "_b"));
            } catch (IOException e) {
                SpireLogger.Log("Failed to delete file " + filePath + " due to " + e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Serializes the whole object graph, including mpData, playerMPData, roomCache and modInfos;
     * any member that is not Serializable makes this log and return null.
     */
    public byte[] ToByteArray()
    {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(this);
            // Closing before toByteArray flushes the stream's buffered block data; reading the
            // buffer first could leave the end of the stream out.
            objectOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e)
        {
            SpireLogger.LogError("Could not serialize save data to string due to " + e, SpireLogger.ErrorType.NON_FATAL);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Expects text made from file bytes with ISO-8859-1; returns null on any Exception, including
     * a ClassCastException when the stream holds a different type.
     */
    public MultiplayerGameSave FromString(String string) {
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(string.getBytes(StandardCharsets.ISO_8859_1));
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            MultiplayerGameSave object = (MultiplayerGameSave) objectInputStream.readObject();
            objectInputStream.close();
            return object;
        } catch (Exception e) {
            SpireLogger.LogError("Could not deserialize save data to string due to " + e, SpireLogger.ErrorType.NON_FATAL);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns saves whose version equals the running mod version and whose mod list matches.
     * Throws NullPointerException from requireNonNull when the saves folder cannot be listed.
     */
    public static ArrayList<MultiplayerGameSave> GetAllCompatibleSaves()
    {
        ArrayList<MultiplayerGameSave> saves = new ArrayList<>();
        ArrayList<String> gameIDs = new ArrayList<>();
        java.io.File[] files = new java.io.File(FileLocations.savesFolder).listFiles();

        for (java.io.File f : Objects.requireNonNull(files))
        {
            // Backup copies share the main file's ID, so they are skipped here and reached only
            // through Load's fallback.
            if (f.getName().endsWith(".backUp"))
                continue;

            try {
                // The ID is the name up to its last dot, so "123.tis" and "123.tis_b" both give
                // "123" and collapse into one entry. A name with no dot makes substring throw,
                // which is logged and skipped.
                String id = f.getName().substring(0, f.getName().lastIndexOf("."));

                if (!gameIDs.contains(id)) {
                    gameIDs.add(id);
                }
            } catch (Exception e)
            {
                SpireLogger.Log("Failed to load save name with name: " + f.getName());
            }
        }

        for (String id : gameIDs)
        {
            MultiplayerGameSave save = new MultiplayerGameSave(id).Load();
            if (save != null) {
                Version saveVersion = new Version(save.version);
                if (saveVersion.CompareTo(LorbeDexMod.version) == Version.VersionDiff.EQUAL) {
                    // A save with a mismatched mod list is logged but left on disk; only older or
                    // unreadable saves are deleted.
                    if (SpireHelp.Mods.ModlistMatch(save.modInfos, false)) {
                        SpireLogger.Log("Loaded save " + id);
                        saves.add(save);
                    } else
                    {
                        SpireLogger.Log("Save " + id + " mod IDs don't match current game mods so it won't be loaded.");
                        SpireHelp.Mods.LogDifferences(save.modInfos, "CURRENT", "SAVE");
                    }

                }
                else if (saveVersion.CompareTo(LorbeDexMod.version) == Version.VersionDiff.OLDER) {
                    SpireLogger.Log("Together in spire save " + id + " version " + saveVersion.toString() + " is older than the game version " + LorbeDexMod.version + ". The save will be deleted.");
                    new MultiplayerGameSave(id).Delete();
                }
            } else {
                SpireLogger.Log("The save " + id + " could not be loaded. The save will be deleted.");
                new MultiplayerGameSave(id).Delete();
            }
        }
        return saves;
    }

    /**
     * Same scan as GetAllCompatibleSaves but with no mod-list check and no skipping of ".backUp"
     * names; the ID parsing here is not wrapped in a try.
     */
    public static ArrayList<MultiplayerGameSave> GetAllSaves()
    {
        ArrayList<MultiplayerGameSave> saves = new ArrayList<>();
        ArrayList<String> gameIDs = new ArrayList<>();
        java.io.File[] files = new java.io.File(FileLocations.savesFolder).listFiles();

        for (java.io.File f : Objects.requireNonNull(files))
        {
            String id = f.getName().substring(0, f.getName().lastIndexOf("."));

            if (!gameIDs.contains(id)) {
                gameIDs.add(id);
            }
        }

        for (String id : gameIDs)
        {
            MultiplayerGameSave save = new MultiplayerGameSave(id).Load();
            if (save != null) {
                Version saveVersion = new Version(save.version);
                if (saveVersion.CompareTo(LorbeDexMod.version) == Version.VersionDiff.EQUAL) {
                    saves.add(save);
                }
                else if (saveVersion.CompareTo(LorbeDexMod.version) == Version.VersionDiff.OLDER) {
                    SpireLogger.Log("Together in spire save " + id + " version " + saveVersion.toString() + " is older than the game version " + LorbeDexMod.version + ". The save will be deleted.");
                    new MultiplayerGameSave(id).Delete();
                }
            } else {
                SpireLogger.Log("The save " + id + " could not be loaded. The save will be deleted.");
                new MultiplayerGameSave(id).Delete();
            }
        }
        return saves;
    }

    /**
     * Requires a loaded instance with non-null mpData. saveData, playerMPData and infiniteCounter
     * are not restored here, and roomCache is handed back as the same map instance.
     */
    public void LoadInData()
    {
        P2PManager.data.gameSeed = mpData.gameSeed;
        P2PManager.data.privateSeed = mpData.privateSeed;
        P2PManager.data.gameID = mpData.gameID;
        RoomDataManager.dungeon = roomCache;
        RoomEntryPatch.doubleBoss = atDoubleBoss;
        P2PManager.data.collectedKeys = mpData.collectedKeys;
    }
}
