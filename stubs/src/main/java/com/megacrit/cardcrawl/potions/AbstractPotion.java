// Stand-in for the game's potion: its id, name, tip, colours and the layered images it is drawn from.
package com.megacrit.cardcrawl.potions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.helpers.ImageMaster;
import com.megacrit.cardcrawl.helpers.PowerTip;

import java.util.ArrayList;

public abstract class AbstractPotion {
    public String ID;
    public String name;
    public String description;
    public Color liquidColor;
    public Color hybridColor;
    public Color spotsColor;
    public ArrayList<PowerTip> tips = new ArrayList<>();
    private Texture liquidImg;
    private Texture hybridImg;
    private Texture spotsImg;
    private Texture containerImg;

    /**
     * The game's potion constructor takes rarity, size and colour enums instead of colours.
     */
    public AbstractPotion(String id, String name, String description, Color liquidColor, Color hybridColor, Color spotsColor) {
        this.ID = id;
        this.name = name;
        this.description = description;
        this.liquidColor = liquidColor;
        this.hybridColor = hybridColor;
        this.spotsColor = spotsColor;
        liquidImg = ImageMaster.loadImage("images/potion/liquid.png");
        hybridImg = ImageMaster.loadImage("images/potion/hybrid.png");
        spotsImg = ImageMaster.loadImage("images/potion/spots.png");
        containerImg = ImageMaster.loadImage("images/potion/container.png");
        tips.add(new PowerTip(name, description));
    }

    /**
     * The game's potion also requires use and getPotency.
     */
    public abstract AbstractPotion makeCopy();
}
