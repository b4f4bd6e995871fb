// Stand-in for the skin mod's player skin: who may use it, and what it loads on an entity (the model, render colour, shoulder and corpse images, card and orb skins) and does while worn (its effect, its orb skins).
package skindex.skins.player;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.megacrit.cardcrawl.core.AbstractCreature;
import com.megacrit.cardcrawl.helpers.ImageMaster;

import java.util.ArrayList;

import skindex.bundles.Bundle;
import skindex.effects.AbstractCreatureEffect;
import skindex.entities.player.SkindexPlayerEntity;
import skindex.registering.SkindexRegistry;
import skindex.skins.cards.CardSkin;
import skindex.skins.orb.OrbSkin;
import skindex.unlockmethods.UnlockMethod;

public class PlayerSkin {
    public String id;
    public String name;
    public String tracker;
    public String unlockMethod;
    public String playerClass;
    public String resourceDirectoryUrl;
    public String unlockDescription;
    public String credits;
    public ArrayList<Bundle> bundles = new ArrayList<>();
    public ArrayList<Color> cardTrailColors = new ArrayList<>();
    public Color renderColor = Color.WHITE.cpy();
    public AbstractCreatureEffect effect;

    protected String modelUrl;
    protected float modelScale = 1.0F;
    private final PlayerSkinData data;

    /** Filled when the skin is loaded on an entity. */
    public Texture model;
    public Texture shoulderImg;
    public Texture shoulder2Img;
    public Texture corpseImg;
    public ArrayList<CardSkin> loadedCardSkins = new ArrayList<>();
    public ArrayList<OrbSkin> loadedOrbSkins = new ArrayList<>();

    public PlayerSkin(PlayerSkinData data) {
        this.data = data;
        id = data.id;
        name = data.name;
        tracker = data.tracker;
        unlockMethod = data.unlockMethod;
        playerClass = data.playerClass;
        resourceDirectoryUrl = data.resourceDirectoryUrl;
    }

    public void setEffect(AbstractCreatureEffect effect) {
        this.effect = effect;
    }

    public void setRenderColor(Color renderColor) {
        this.renderColor = renderColor;
    }

    public void setUnlockDescription(String unlockDescription) {
        this.unlockDescription = unlockDescription;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public float getModelScale() {
        return modelScale;
    }

    public boolean canUse() {
        UnlockMethod method = SkindexRegistry.getUnlockMethod(unlockMethod);
        return method != null && method.canUse(this);
    }

    public void unlock() {
        if (SkindexRegistry.getTracker(tracker) != null) {
            SkindexRegistry.getTracker(tracker).unlockSkin(this);
        }
    }

    public void loadOnEntity(SkindexPlayerEntity entity) {
        model = ImageMaster.loadImage(modelUrl);
        shoulderImg = data.shoulderIMG == null ? null : ImageMaster.loadImage(data.shoulderIMG);
        shoulder2Img = data.shoulder2IMG == null ? null : ImageMaster.loadImage(data.shoulder2IMG);
        corpseImg = data.corpseIMG == null ? null : ImageMaster.loadImage(data.corpseIMG);
        loadedCardSkins.clear();
        for (String cardSkin : data.cardSkins) {
            if (SkindexRegistry.getCardSkinById(cardSkin) != null) {
                loadedCardSkins.add(SkindexRegistry.getCardSkinById(cardSkin));
            }
        }
        loadedOrbSkins.clear();
        for (String orbSkin : data.orbSkins.values()) {
            if (SkindexRegistry.getOrbSkinById(orbSkin) != null) {
                loadedOrbSkins.add(SkindexRegistry.getOrbSkinById(orbSkin));
            }
        }
        entity.setSkin(this);
    }

    /** Runs every frame while the skin is worn by the given creature. */
    public void update(AbstractCreature updateSource) {
        if (effect != null) {
            effect.update(updateSource);
        }
        for (OrbSkin o : loadedOrbSkins) {
            o.update();
        }
    }
}
