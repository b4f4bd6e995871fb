package lorbeDex.saves;

import java.io.File;
import java.io.Serializable;

import lorbeDex.util.FileLocations;

/**
 * A data object kept in one file of the mod's data folder. Serializable, so filePath comes back
 * with a subclass read by Java deserialization.
 */
public abstract class ObjectDataFile implements Serializable
{
    /**
     * Fixed, so files written earlier still deserialize; changing it makes every stored file of a
     * subclass unreadable.
     */
    static final long serialVersionUID = 1L;

    protected String filePath;

    public ObjectDataFile(String filePath)
    {
        this.filePath = filePath;
    }

    public abstract void Save();

    public abstract ObjectDataFile Load();

    public abstract void Delete();

    public boolean Exists()
    {
        return new File(filePath).exists();
    }

    /**
     * mkdirs does nothing when the folder is already there, so this can run before every write.
     */
    public void MakeSureMultiplayerFolderExists()
    {
        new File(FileLocations.mpFolder).mkdirs();
    }
}
