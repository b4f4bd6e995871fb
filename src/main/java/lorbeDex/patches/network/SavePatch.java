package lorbeDex.patches.network;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.helpers.AsyncSaver;

import lorbeDex.LorbeDexMod;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.saves.objects.MultiplayerGameSave;

/**
 * Whenever the game saves a shared run, the run is also kept as a multiplayer save of the session.
 */
public class SavePatch
{
    @SpirePatch2(clz = AsyncSaver.class, method = "save")
    public static class RunSavedPatch
    {
        public static void Postfix(String filepath, String data)
        {
            // Only autosave files count, and only in a session that has a game ID, since the
            // multiplayer save is made with that ID.
            if (LorbeDexMod.isConnected && P2PManager.data != null && P2PManager.data.gameID != null && filepath.endsWith(".autosave"))
            {
                new MultiplayerGameSave(P2PManager.data.gameID, data, P2PManager.data).Save();
            }
        }
    }
}
