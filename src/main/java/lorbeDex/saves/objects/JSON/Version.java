package lorbeDex.saves.objects.JSON;

import java.io.File;

import lorbeDex.util.FileLocations;
import lorbeDex.util.SpireHelp;

/**
 * A mod version. The stored one lives as JSON in the data folder's info file.
 */
public class Version
{
    public Integer mainNum;
    public Integer minorNum;
    public Integer patchNum;

    public enum VersionDiff
    {
        EQUAL,
        OLDER,
        NEWER
    }

    public Version()
    {
    }

    /**
     * Reads "main.minor.patch", such as "6.4.13".
     */
    public Version(String version)
    {
        // Needs at least three dot-separated numbers. Fewer throw ArrayIndexOutOfBoundsException,
        // a part that is not a number throws NumberFormatException, and parts after the third are
        // ignored.
        String[] parts = version.split("\\.");
        mainNum = Integer.valueOf(parts[0]);
        minorNum = Integer.valueOf(parts[1]);
        patchNum = Integer.valueOf(parts[2]);
    }

    public Version(int mainNum, int minorNum, int patchNum)
    {
        this.mainNum = mainNum;
        this.minorNum = minorNum;
        this.patchNum = patchNum;
    }

    public boolean Exists()
    {
        return new File(FileLocations.infoFile).exists();
    }

    /**
     * The stored version, or null when the info file is missing or unreadable.
     */
    public Version Load()
    {
        return SpireHelp.Files.ReadJSON(FileLocations.infoFile, Version.class);
    }

    public void Save()
    {
        SpireHelp.Files.WriteJSON(FileLocations.infoFile, this);
    }

    /**
     * OLDER when this version comes before the other one.
     */
    public VersionDiff CompareTo(Version other)
    {
        // Main decides, then minor, then patch. For example, 6.4.13 against 6.5.0 stops at minor:
        // 4 - 5 = -1, so OLDER. All three numbers must be set on both versions, or unboxing
        // throws.
        int diff = mainNum.equals(other.mainNum) ? minorNum.equals(other.minorNum) ? patchNum - other.patchNum : minorNum - other.minorNum : mainNum - other.mainNum;
        return diff == 0 ? VersionDiff.EQUAL : diff < 0 ? VersionDiff.OLDER : VersionDiff.NEWER;
    }

    @Override
    public String toString()
    {
        return mainNum + "." + minorNum + "." + patchNum;
    }
}
