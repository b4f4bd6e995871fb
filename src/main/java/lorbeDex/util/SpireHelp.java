package lorbeDex.util;

import com.evacipated.cardcrawl.modthespire.Loader;
import com.evacipated.cardcrawl.modthespire.ModInfo;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.google.gson.Gson;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.Hitbox;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.potions.AbstractPotion;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import lorbeDex.monsters.CharacterEntity;
import lorbeDex.monsters.playerChars.NetworkCharPreset;
import lorbeDex.network.P2P.P2PClientData;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PPlayer;
import lorbeDex.saves.objects.JSON.PFPresetSave;
import lorbeDex.saves.objects.MultiplayerGameSave;
import lorbeDex.screens.ScreenManager;
import lorbeDex.screens.lobby.MPLobbyScreen;

public class SpireHelp
{
    public static class Files
    {
        /**
         * Deletes the folder with everything in it. A missing folder is left alone.
         */
        public static void DeleteDirectory(File directory)
        {
            // listFiles gives null for a plain file or a missing path, which ends the recursion
            // there.
            File[] contents = directory.listFiles();
            if (contents != null)
            {
                for (File f : contents)
                {
                    DeleteDirectory(f);
                }
            }
            // A folder goes after its contents, since a folder that is not empty cannot be
            // deleted. A failed delete is not reported.
            directory.delete();
        }

        /**
         * Null when the file is missing or unreadable.
         */
        public static <T> T ReadJSON(String filePath, Class<T> type)
        {
            try
            {
                // Every exception is caught, so malformed JSON also gives null.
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
                // An existing file is overwritten.
                java.nio.file.Files.write(Paths.get(filePath), new Gson().toJson(o).getBytes(StandardCharsets.UTF_8));
            }
            catch (IOException e)
            {
                // A failed write is only logged, so callers cannot tell it failed.
                SpireLogger.LogError("Could not write " + filePath + " due to " + e, SpireLogger.ErrorType.NON_FATAL);
            }
        }
    }

    public static class Gameplay
    {
        /**
         * "P" and the id of the player a player creature stands for, or "M" and a monster's place
         * in the room; null for anything else.
         */
        public static String CreatureToUID(AbstractCreature creature)
        {
            if (creature == AbstractDungeon.player)
            {
                // With selfID null this gives "Pnull", which UIDToCreature turns into null.
                return "P" + P2PManager.selfID;
            }
            if (creature instanceof CharacterEntity)
            {
                return "P" + ((CharacterEntity) creature).playerID;
            }
            if (creature instanceof AbstractMonster && AbstractDungeon.getMonsters() != null)
            {
                // This is the place in the room's list, so an "M" UID names the same monster on
                // both ends only when the lists share their order. A monster missing from the list
                // gives "M-1".
                return "M" + AbstractDungeon.getMonsters().monsters.indexOf(creature);
            }
            return null;
        }

        /**
         * The local creature a UID stands for: the local player, a teammate's entity or a monster
         * of the room. Null when there is none.
         */
        public static AbstractCreature UIDToCreature(String uid)
        {
            try
            {
                // Null, a UID under two characters or a non-number throws here and ends as null.
                int number = Integer.parseInt(uid.substring(1));
                if (uid.startsWith("P"))
                {
                    // selfID is checked for null before it is unboxed for the comparison.
                    if (P2PManager.selfID != null && number == P2PManager.selfID) return AbstractDungeon.player;
                    P2PPlayer p = P2PManager.GetPlayer(number);
                    return p == null ? null : p.GetEntity();
                }
                // Negative numbers pass this check; get then throws, and the catch gives null.
                if (uid.startsWith("M") && AbstractDungeon.getMonsters() != null && number < AbstractDungeon.getMonsters().monsters.size())
                {
                    return AbstractDungeon.getMonsters().monsters.get(number);
                }
            }
            catch (RuntimeException ignored)
            {
            }
            return null;
        }

        public static boolean IsInRun()
        {
            return CardCrawlGame.isInARun();
        }

        public static boolean AreMonstersPresent()
        {
            // Dead monsters still in the list do not count.
            return AbstractDungeon.getMonsters() != null && AbstractDungeon.getMonsters().monsters.stream().anyMatch(m -> m.currentHealth > 0);
        }

        /**
         * A new player of the class, or null for a class no character is registered for.
         */
        public static AbstractPlayer GetPlayerFromClass(AbstractPlayer.PlayerClass playerClass)
        {
            CharacterEntity entity = CharacterEntity.Get(playerClass, true);
            // An entity of any other kind gives null, even when one exists for the class.
            return entity instanceof NetworkCharPreset ? ((NetworkCharPreset) entity).character : null;
        }

        /**
         * The slot of the held potion with the same id; null when none is held.
         */
        public static Integer GetPotionSlot(AbstractPotion potion)
        {
            for (int i = 0; i < AbstractDungeon.player.potions.size(); i++)
            {
                // Potions match by ID, so the first slot holding the same kind of potion wins.
                if (AbstractDungeon.player.potions.get(i).ID.equals(potion.ID)) return i;
            }
            return null;
        }

        public static int GetPotionCount()
        {
            return AbstractDungeon.player.potions.size();
        }

        /**
         * A monster's HP for the players of the session: half as much again for each other player.
         */
        public static int GetScaledMonsterHP(int baseHP)
        {
            return GetScaledMonsterHP(baseHP, P2PManager.GetPlayerCountWithoutSelf());
        }

        public static int GetScaledMonsterHP(int baseHP, int otherPlayers)
        {
            // Multiplying before dividing keeps the half. For 45 HP, one other player gives 45 +
            // 45 / 2 = 67 and two give 90. Written as baseHP * (otherPlayers / 2), one player
            // would add nothing.
            return baseHP + baseHP * otherPlayers / 2;
        }
    }

    public static class Saves
    {
        /**
         * Takes up a saved run; as its host, this player hosts it and opens the lobby, where the
         * party continues it.
         */
        public static void LoadSave(MultiplayerGameSave save, boolean asHost)
        {
            // A guest only records the save.
            SpireVariables.loadedSave = save;
            if (!asHost) return;

            try
            {
                P2PPlayer self = save.playerMPData;
                // If Host throws, the data is not loaded and the lobby stays shut, but loadedSave
                // remains set.
                self.PostSaveLoad();
                P2PManager.Host(PFPresetSave.Get().port, new P2PClientData(save.mpData.settings), self);
                save.LoadInData();
                ScreenManager.Open(new MPLobbyScreen());
            }
            catch (IOException e)
            {
                SpireLogger.LogError("Could not host the save due to " + e, SpireLogger.ErrorType.NON_FATAL);
            }
        }
    }

    public static class Renderer
    {
        /**
         * The four corners of a reticle around the hitbox, each over its shadow.
         */
        public static void renderReticleOnObject(SpriteBatch sb, Color shadowColor, Color color, Hitbox hb)
        {
            for (int corner = 0; corner < 4; corner++)
            {
                // Even corners are left and odd ones right; 0 and 1 are at the bottom. Each
                // 16-pixel square is centred on its corner, with the shadow 2 pixels right and
                // down.
                float x = corner % 2 == 0 ? hb.x - 8.0F : hb.x + hb.width - 8.0F;
                float y = corner < 2 ? hb.y - 8.0F : hb.y + hb.height - 8.0F;
                sb.setColor(shadowColor);
                sb.draw(UIElements.whiteBackground, x + 2.0F, y - 2.0F, 16.0F, 16.0F);
                sb.setColor(color);
                sb.draw(UIElements.whiteBackground, x, y, 16.0F, 16.0F);
            }
            // Reset so later draws are not tinted.
            sb.setColor(Color.WHITE);
        }
    }

    public static class Util
    {
        /**
         * The object in Java serialization, as Base64 text that fits in a chat message.
         */
        public static String ObjectToString(Object o)
        {
            try
            {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ObjectOutputStream out = new ObjectOutputStream(bytes))
                {
                    // Closing the stream before toByteArray flushes its buffer. An unserializable
                    // object throws here and gives "", so callers must treat "" as a failure.
                    out.writeObject(o);
                }
                return Base64.getEncoder().encodeToString(bytes.toByteArray());
            }
            catch (IOException e)
            {
                SpireLogger.LogError("Could not write " + o + " as text due to " + e, SpireLogger.ErrorType.NON_FATAL);
                return "";
            }
        }

        public static boolean isValidUTF8String(String s)
        {
            // False only for text with unpaired surrogates.
            return StandardCharsets.UTF_8.newEncoder().canEncode(s);
        }
    }

    public static class Mods
    {
        public static ArrayList<ModInfo> GetModlist()
        {
            // A copy, so callers can change it without touching Loader.MODINFOS.
            return new ArrayList<>(Arrays.asList(Loader.MODINFOS));
        }

        /**
         * Whether the given mods are the ones loaded now, in any order: the same ids, and with
         * checkVersions also the same versions.
         */
        public static boolean ModlistMatch(ArrayList<ModInfo> mods, boolean checkVersions)
        {
            // Both directions are checked, so an extra mod on either side breaks the match. Counts
            // are not compared: a list naming a mod twice matches one naming it once.
            return Missing(mods, GetModlist(), checkVersions).isEmpty() && Missing(GetModlist(), mods, checkVersions).isEmpty();
        }

        public static void LogDifferences(ArrayList<ModInfo> mods, String currentName, String otherName)
        {
            // Versions are always compared here, so a mod on both sides in different versions is
            // logged once for each side.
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
