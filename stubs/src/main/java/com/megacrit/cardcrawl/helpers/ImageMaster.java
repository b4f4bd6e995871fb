// Stand-in for the game's image loader: a missing image becomes a blank placeholder, and its path is logged.
package com.megacrit.cardcrawl.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

public class ImageMaster {
    private static Texture placeholder;

    public static Texture loadImage(String imgUrl) {
        if (Gdx.files.internal(imgUrl).exists()) {
            Texture t = new Texture(imgUrl);
            t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            return t;
        }
        System.out.println("ImageMaster: no image at " + imgUrl + ", a blank placeholder stands in");
        if (placeholder == null) {
            Pixmap blank = new Pixmap(64, 64, Pixmap.Format.RGBA8888);
            blank.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            blank.fill();
            placeholder = new Texture(blank);
            blank.dispose();
        }
        return placeholder;
    }
}
