/*
 * Holds one shared record of the player's unlocked skins, bundles, nameplates, cursors and
 * achievements, plus the patron state. Get reads it from the unlocks file, and each mutator that
 * changes something writes the whole record back through Save. A stored copy is dropped when its
 * file is deleted while the game runs.
 */
package lorbeDex.saves.objects.JSON;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import lorbeDex.ui.elements.presets.Cursor;
import lorbeDex.ui.elements.presets.Nameplate;
import lorbeDex.util.FileLocations;
import lorbeDex.util.SerializablePair;
import lorbeDex.util.SpireHelp;

/**
 * What the player owns, kept as JSON in the data folder's unlocks file. Every change is saved at
 * once.
 */
public class Unlocks
{
    private static Unlocks instance;

    public enum PatreonLevel
    {
        A,
        B
    }

    /**
     * Skins as stored before v4; unlockSkin files them by player class instead.
     */
    public ArrayList<SerializablePair<String, AbstractPlayer.PlayerClass>> unlockedSkins = new ArrayList<>();
    /**
     * Keyed by the player class enum name, each value listing that class's skin ids.
     */
    public HashMap<String, ArrayList<String>> skins = new HashMap<>();
    public ArrayList<String> bundles = new ArrayList<>();
    public ArrayList<String> nameplates = new ArrayList<>();
    public ArrayList<String> cursors = new ArrayList<>();
    public ArrayList<String> achievements = new ArrayList<>();
    public PatreonLevel patreonLevel;
    public boolean patreonSubscriber = false;

    /**
     * Whether this copy came from the file or went into it.
     */
    private transient boolean stored = false;

    /**
     * Never null. A stored copy whose file is gone is dropped, so a wiped data folder starts with
     * nothing unlocked.
     */
    public static Unlocks Get()
    {
        // Example: the file is deleted after a Save, so stored is true and exists() is false. The
        // record is read again, and if that yields nothing, a new empty record takes its place.
        if (instance == null || (instance.stored && !new File(FileLocations.unlocksFile).exists()))
        {
            instance = SpireHelp.Files.ReadJSON(FileLocations.unlocksFile, Unlocks.class);
            if (instance == null)
            {
                instance = new Unlocks();
            }
            // Set from the file itself, so a record that came from no file is not dropped on the
            // next call.
            instance.stored = new File(FileLocations.unlocksFile).exists();
        }
        return instance;
    }

    public void Save()
    {
        SpireHelp.Files.WriteJSON(FileLocations.unlocksFile, this);
        // From here on, deleting the file makes Get start over.
        stored = true;
    }

    public void unlockSkin(String skinId, AbstractPlayer.PlayerClass playerClass)
    {
        if (!hasSkin(playerClass, skinId))
        {
            // The class's list is created on first use, so unlocking skin s for IRONCLAD on an
            // empty map gives {"IRONCLAD": [s]}.
            skins.computeIfAbsent(playerClass.name(), k -> new ArrayList<>()).add(skinId);
            Save();
        }
    }

    public boolean hasSkin(AbstractPlayer.PlayerClass playerClass, String skinId)
    {
        // The key check keeps get from returning null for a class with no skins.
        return skins.containsKey(playerClass.name()) && skins.get(playerClass.name()).contains(skinId);
    }

    public void removeSkin(String skinId, AbstractPlayer.PlayerClass playerClass)
    {
        if (hasSkin(playerClass, skinId))
        {
            // The list stays in the map even when this empties it.
            skins.get(playerClass.name()).remove(skinId);
            Save();
        }
    }

    public void unlockBundle(String bundleId)
    {
        if (!hasBundle(bundleId))
        {
            bundles.add(bundleId);
            Save();
        }
    }

    public boolean hasBundle(String bundleId)
    {
        return bundles.contains(bundleId);
    }

    public boolean HasPatreonLevel(PatreonLevel level)
    {
        // A null level matches no level, so a record with no patron level has none of them.
        return patreonLevel == level;
    }

    public void makePatreonSubscriber()
    {
        // Saves even when the flag was already set.
        patreonSubscriber = true;
        Save();
    }

    public boolean isPatreonSubscriber()
    {
        return patreonSubscriber;
    }

    /**
     * False when the nameplate was already unlocked.
     */
    public boolean UnlockNameplate(String id)
    {
        return unlock(nameplates, id);
    }

    public boolean HasNameplate(Nameplate n)
    {
        return nameplates.contains(n.id);
    }

    public boolean UnlockCursor(String id)
    {
        return unlock(cursors, id);
    }

    public boolean HasCursor(Cursor c)
    {
        return cursors.contains(c.id);
    }

    public boolean UnlockAchievement(String id)
    {
        return unlock(achievements, id);
    }

    /**
     * Shared by the nameplate, cursor and achievement unlocks. A duplicate id returns false and
     * writes nothing, so the file is written only when the list grows.
     */
    private boolean unlock(ArrayList<String> list, String id)
    {
        if (list.contains(id))
        {
            return false;
        }
        list.add(id);
        Save();
        return true;
    }
}
