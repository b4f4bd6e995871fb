package lorbeDex.util;

import com.evacipated.cardcrawl.modthespire.Loader;
import com.evacipated.cardcrawl.modthespire.ModInfo;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

public class SpireHelp
{
    public static class Files
    {
        /**
         * Deletes the folder with everything in it. A missing folder is left alone.
         */
        public static void DeleteDirectory(File directory)
        {
            File[] contents = directory.listFiles();
            if (contents != null)
            {
                for (File f : contents)
                {
                    DeleteDirectory(f);
                }
            }
            directory.delete();
        }

        /**
         * Null when the file is missing or unreadable.
         */
        public static <T> T ReadJSON(String filePath, Class<T> type)
        {
            try
            {
                return new Gson().fromJson(new String(java.nio.file.Files.readAllBytes(Paths.get(filePath)), StandardCharsets.UTF_8), type);
            }
            catch (Exception e)
            {
                return null;
            }
        }

        /**
         * Creates the file's folders when they are missing.
         */
        public static void WriteJSON(String filePath, Object o)
        {
            try
            {
                new File(filePath).getParentFile().mkdirs();
                java.nio.file.Files.write(Paths.get(filePath), new Gson().toJson(o).getBytes(StandardCharsets.UTF_8));
            }
            catch (IOException e)
            {
                SpireLogger.LogError("Could not write " + filePath + " due to " + e, SpireLogger.ErrorType.NON_FATAL);
            }
        }
    }

    public static class Util
    {
        public static boolean isValidUTF8String(String s)
        {
            return StandardCharsets.UTF_8.newEncoder().canEncode(s);
        }
    }

    public static class Mods
    {
        public static ArrayList<ModInfo> GetModlist()
        {
            return new ArrayList<>(Arrays.asList(Loader.MODINFOS));
        }

        /**
         * Whether the given mods are the ones loaded now, in any order: the same ids, and with
         * checkVersions also the same versions.
         */
        public static boolean ModlistMatch(ArrayList<ModInfo> mods, boolean checkVersions)
        {
            return Missing(mods, GetModlist(), checkVersions).isEmpty() && Missing(GetModlist(), mods, checkVersions).isEmpty();
        }

        public static void LogDifferences(ArrayList<ModInfo> mods, String currentName, String otherName)
        {
            for (ModInfo m : Missing(GetModlist(), mods, true))
            {
                SpireLogger.Log(currentName + " has " + m + " that " + otherName + " does not");
            }
            for (ModInfo m : Missing(mods, GetModlist(), true))
            {
                SpireLogger.Log(otherName + " has " + m + " that " + currentName + " does not");
            }
        }

        /**
         * The mods of the first list that the second one lacks.
         */
        private static ArrayList<ModInfo> Missing(ArrayList<ModInfo> from, ArrayList<ModInfo> in, boolean checkVersions)
        {
            ArrayList<ModInfo> missing = new ArrayList<>();
            for (ModInfo m : from)
            {
                if (in.stream().noneMatch(o -> o.ID.equals(m.ID) && (!checkVersions || o.Version.equals(m.Version))))
                {
                    missing.add(m);
                }
            }
            return missing;
        }
    }
}
