// Stand-in for the game's save trigger: saves while a run is on.
package com.megacrit.cardcrawl.helpers;

import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.saveAndContinue.SaveAndContinue;
import com.megacrit.cardcrawl.saveAndContinue.SaveFile;

public class SaveHelper {
    public static void saveIfAppropriate(SaveFile.SaveType type) {
        if (CardCrawlGame.isInARun()) {
            SaveAndContinue.save(new SaveFile(type));
        }
    }
}
