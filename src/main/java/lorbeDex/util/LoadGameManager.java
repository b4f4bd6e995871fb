/*
 * Resumes the multiplayer save held in SpireVariables.loadedSave by driving the main menu as if an
 * ordinary save were being continued. ImitateGameLoading closes any open screen and builds the
 * player for the saved class. It then sets the game's loading flags, fades out the menu, and
 * restores the local network player data while keeping the current session id, then broadcasts
 * that data. The SaveAndContinue patch then gives the game loadedSave's save string whenever it
 * loads a save while connected.
 */
package lorbeDex.util;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.saveAndContinue.SaveAndContinue;
import com.megacrit.cardcrawl.saveAndContinue.SaveFileObfuscator;
import com.megacrit.cardcrawl.screens.mainMenu.MainMenuScreen;

import lorbeDex.LorbeDexMod;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PMessageSender;
import lorbeDex.patches.network.RoomEntryPatch;
import lorbeDex.saves.objects.MultiplayerGameSave;
import lorbeDex.screens.ScreenManager;

public class LoadGameManager {
    public static void ImitateGameLoading(){
        if(ScreenManager.screen != null){
            ScreenManager.Close();
        }

        MultiplayerGameSave save = SpireVariables.loadedSave;

        AbstractPlayer p = SpireHelp.Gameplay.GetPlayerFromClass(save.playerMPData.playerClass);
        // Returning here, when the saved class has no matching player, leaves the menu and the
        // game flags unchanged.
        if (p == null) return;

        CardCrawlGame.mainMenuScreen.screen = MainMenuScreen.CurScreen.NONE;
        CardCrawlGame.mainMenuScreen.hideMenuButtons();
        CardCrawlGame.mainMenuScreen.darken();

        // This flag sends the game down its continue-a-save path instead of starting a new run.
        CardCrawlGame.loadingSave = true;

        AbstractDungeon.player = p;
        CardCrawlGame.chosenCharacter = p.chosenClass;

        CardCrawlGame.mainMenuScreen.isFadingOut = true;
        CardCrawlGame.mainMenuScreen.fadeOutMusic();
        Settings.isDailyRun = false;

        Settings.isTrial = false;

        if (CardCrawlGame.steelSeries.isEnabled) {
            CardCrawlGame.steelSeries.event_character_chosen(CardCrawlGame.chosenCharacter);
        }

        // SetSelfData replaces the local player with the saved data and its stored id. Keeping the
        // id from before the replacement keeps this session's id in place.
        Integer newId = P2PManager.GetSelf().id;
        P2PManager.SetSelfData(save.playerMPData);
        P2PManager.GetSelf().id = newId;
        P2PManager.GetSelf().PostSaveLoad();

        //load data
        RoomEntryPatch.infiniteCounter = save.infiniteCounter;

        // Sends the data only after it is restored and PostSaveLoad has run, so peers receive the
        // loaded state.
        P2PMessageSender.Send_ChangedPlayerData(P2PManager.GetSelf());
    }

    private static String GetSaveFile( String saveData)
    {
        // Passes the string through the game's save-file decoder when that helper reports it as
        // encoded, and returns it unchanged otherwise.
        return SaveFileObfuscator.isObfuscated(saveData) ? SaveFileObfuscator.decode(saveData, "key") : saveData;
    }

    @SpirePatch(clz = SaveAndContinue.class, method = "loadSaveString", paramtypez = {String.class})
    public static class loadSaveFilePathPatcher {
        // Returning early skips the game's own method. Continue lets that method run as usual when
        // not connected or when no save is loaded.
        public static SpireReturn<String> Prefix(){
            if(LorbeDexMod.isConnected && SpireVariables.loadedSave != null) {
                return SpireReturn.Return(GetSaveFile(SpireVariables.loadedSave.saveData));
            }

            return SpireReturn.Continue();
        }
    }
}
