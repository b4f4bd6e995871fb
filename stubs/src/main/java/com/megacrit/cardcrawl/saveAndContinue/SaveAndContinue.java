// Stand-in for the game's run saves: one JSON file per character under saves/, written through the AsyncSaver.
package com.megacrit.cardcrawl.saveAndContinue;

import com.badlogic.gdx.Gdx;
import com.google.gson.Gson;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.helpers.AsyncSaver;

public class SaveAndContinue {
    public static String getPlayerSavePath(AbstractPlayer.PlayerClass c) {
        return "saves/" + c.name() + ".autosave";
    }

    public static void save(SaveFile save) {
        AsyncSaver.save(getPlayerSavePath(save.playerClass), new Gson().toJson(save));
    }

    public static String loadSaveString(String filePath) {
        return Gdx.files.local(filePath).readString();
    }

    public static SaveFile loadSaveFile(AbstractPlayer.PlayerClass c) {
        String data = loadSaveString(getPlayerSavePath(c));
        return new Gson().fromJson(SaveFileObfuscator.isObfuscated(data) ? SaveFileObfuscator.decode(data, "key") : data, SaveFile.class);
    }

    public static void deleteSave(AbstractPlayer p) {
        Gdx.files.local(getPlayerSavePath(p.chosenClass)).delete();
    }
}
