// Stand-in for the game's save obfuscation: the stand-in writes its saves as plain JSON, so there is nothing to decode.
package com.megacrit.cardcrawl.saveAndContinue;

public class SaveFileObfuscator {
    public static boolean isObfuscated(String data) {
        return !data.trim().startsWith("{");
    }

    public static String decode(String data, String key) {
        return data;
    }
}
