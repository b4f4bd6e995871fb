// Stand-in for the skin mod's orb skin: draws its image where an orb of its type is.
package skindex.skins.orb;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.helpers.ImageMaster;
import com.megacrit.cardcrawl.orbs.AbstractOrb;
import com.megacrit.cardcrawl.vfx.BobEffect;

public class OrbSkin {
    public String id;
    public String orbId;
    public boolean overlay;
    private final String orbImageUrl;
    private Texture orbImage;

    public OrbSkin(OrbSkinData data) {
        id = data.id;
        orbId = data.orbId;
        overlay = data.overlay;
        orbImageUrl = data.orbImageUrl;
    }

    public void update() {
    }

    public Texture getTexture() {
        if (orbImage == null) {
            orbImage = ImageMaster.loadImage(orbImageUrl);
        }
        return orbImage;
    }

    public void render(AbstractOrb instance, SpriteBatch sb, BobEffect bobEffect, float angle, float scale) {
        Texture t = getTexture();
        sb.setColor(Color.WHITE);
        sb.draw(t, instance.cX - 48.0F, instance.cY - 48.0F + bobEffect.y, 48.0F, 48.0F, 96.0F, 96.0F, scale, scale, angle, 0, 0, t.getWidth(), t.getHeight(), false, false);
    }
}
