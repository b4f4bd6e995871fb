/*
 * Shows a victory screen for a character class: a hell-mode background, the class's character
 * entity, an overlay tinted in the character's colour, and a continue button that closes the
 * screen. When a player skin with ID HEARTSLAYER is registered for the class, init loads it onto
 * the entity. update and render then drive the entity each frame after the base screen's own work.
 */
package lorbeDex.screens.misc;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.characters.AbstractPlayer;

import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSkin;

import lorbeDex.monsters.CharacterEntity;
import lorbeDex.screens.Screen;
import lorbeDex.screens.ScreenManager;
import lorbeDex.ui.elements.Renderable;
import lorbeDex.ui.elements.UIElement;
import lorbeDex.ui.elements.mixed.BoxedLabel;
import lorbeDex.ui.elements.useable.Clickable;
import lorbeDex.util.UIElements;

public class HellModeVictoryScreen extends Screen {

    public CharacterEntity e;

    public HellModeVictoryScreen(AbstractPlayer.PlayerClass p){
        e = CharacterEntity.Get(p, true);
    }

    @Override
    public void init() {
        RegisterGenericBG();

        frontLayer.Add(new Renderable(UIElements.VictoryBackgrounds.HellMode.background));

        e.SetDrawPosition(780.0F, 242.0F);
        // Returns null when no such skin is registered for this class; the entity then keeps its
        // current look.
        PlayerSkin s = SkindexRegistry.getPlayerSkinByClassAndId(e.playerClass, "HEARTSLAYER");
        if(s != null){
            s.loadOnEntity(e);
        }

        // Added after the background so it draws above it.
        frontLayer.Add(new Renderable(UIElements.VictoryBackgrounds.HellMode.preset).setColor(e.GetCharColor()));

        AddIterable(new Clickable(ui.button_large, UIElement.GetXFromMiddleWidth(381), 85, 381, 99) {
            @Override
            public void OnLeftClick() {
                super.OnLeftClick();
                ScreenManager.Close();
            }

            @Override
            public String GetSelectedLine() { return "CONTINUE"; }

            @Override
            public String GetInteractLine() { return null; }
        });
        frontLayer.Add(new BoxedLabel("CONTINUE", UIElement.GetXFromMiddleWidth(381), 85, 381, 99));
    }

    @Override
    public void update() {
        super.update();
        e.update();
    }

    @Override
    public void render(SpriteBatch sb) {
        super.render(sb);
        // Drawn after super.render, so it lands on top of whatever the base screen draws in this
        // batch.
        e.render(sb);
    }

    @Override
    public String GetOnScreenOpenLine() {
        return "Unlocked heartslayer skin!";
    }
}
