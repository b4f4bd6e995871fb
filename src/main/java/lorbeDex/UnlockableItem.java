package lorbeDex;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.Arrays;

import lorbeDex.saves.objects.JSON.Unlocks;

/**
 * A cosmetic the player may own. Free items are always usable, Patreon items for subscribers;
 * any item is usable once it or one of its bundles is unlocked.
 */
public class UnlockableItem
{
    public enum UnlockMethod
    {
        FREE,
        PATREON,
        PROMOTION,
        ACHIEVEMENT,
        NON_UNLOCKABLE
    }

    public String id;
    public UnlockMethod unlockMethod;
    /**
     * Joined to the file name with no separator, so it should end in '/', as in 'skins/pixel/' +
     * 'icon.png'.
     */
    public String resourceFolderLoc;

    public String credits;
    public String unlockDescription;
    public ArrayList<String> bundles = new ArrayList<>();

    public UnlockableItem(String id, UnlockMethod unlockMethod)
    {
        this.id = id;
        this.unlockMethod = unlockMethod;
    }

    /**
     * The path of the file under resourceFolderLoc, or null when there is no such file.
     */
    public String GetResourceAssetPathIfExists(String file)
    {
        String path = resourceFolderLoc + file;
        return Gdx.files.internal(path).exists() ? path : null;
    }

    public UnlockableItem SetCredits(String credits)
    {
        this.credits = credits;
        return this;
    }

    public UnlockableItem SetUnlockDescription(String unlockDescription)
    {
        this.unlockDescription = unlockDescription;
        return this;
    }

    /**
     * Appends: earlier bundles stay, and a repeated id is kept twice, which does not change
     * CanUse.
     */
    public UnlockableItem SetBundles(String... bundleIds)
    {
        bundles.addAll(Arrays.asList(bundleIds));
        return this;
    }

    /**
     * Checked in this order: free, Patreon with a subscription, any owned bundle, then
     * HasUnlocked. It calls Unlocks.Get() each time, so the saved unlocks must be loaded.
     */
    public boolean CanUse()
    {
        if (unlockMethod == UnlockMethod.FREE || (unlockMethod == UnlockMethod.PATREON && Unlocks.Get().isPatreonSubscriber()))
        {
            return true;
        }
        for (String bundle : bundles)
        {
            if (Unlocks.Get().hasBundle(bundle))
            {
                return true;
            }
        }
        return HasUnlocked();
    }

    /**
     * True when the item was newly unlocked.
     */
    public boolean Unlock()
    {
        // Always false here; together with HasUnlocked, an item that overrides neither is usable
        // only through its method or a bundle.
        return false;
    }

    public boolean HasUnlocked()
    {
        return false;
    }
}
