package lorbeDex.patches.monsters;

import com.evacipated.cardcrawl.modthespire.lib.SpireField;

import java.util.UUID;

/**
 * Fields the mod keeps on every monster.
 */
public class MonsterFieldPatches
{
    public static class MonsterFieldPatcher
    {
        /**
         * Tells one monster from another across players: a monster built from another player's
         * copy keeps that copy's id.
         */
        public static SpireField<String> uniqueID = new SpireField<>(() -> UUID.randomUUID().toString());
    }
}
