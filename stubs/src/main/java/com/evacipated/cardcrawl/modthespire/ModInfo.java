// Stand-in for the mod loader's mod description, read from a mod's ModTheSpire.json.
package com.evacipated.cardcrawl.modthespire;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("modid")
    public String ID;
    @SerializedName("name")
    public String Name;
    @SerializedName("version")
    public String Version;
    /** The packages that hold the mod's classes: its patches and its initializer are looked up there. */
    @SerializedName("packages")
    public String[] Packages;

    @Override
    public String toString() {
        return ID + " " + Version;
    }
}
