// Stand-in for the game's file to save: a path under the game's folder and the bytes to write there.
package com.megacrit.cardcrawl.helpers;

import java.nio.charset.StandardCharsets;

public class File {
    private final String filepath;
    private byte[] data;

    public File(String filepath, String data) {
        this.filepath = filepath;
        this.data = data.getBytes(StandardCharsets.UTF_8);
    }

    public String getFilepath() {
        return filepath;
    }

    public byte[] getData() {
        return data;
    }
}
