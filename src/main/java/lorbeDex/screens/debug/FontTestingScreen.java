/*
 * Debug screen for comparing fonts and tuning the adjustable scale fields of a SpireFont. init
 * fills the fonts list and builds three sample labels of heights 50, 100 and 200, each with a
 * backdrop. It also adds buttons that cycle fonts, remove the current one, and step the aX, aY, bX
 * and bY fields of the labels' fonts by 0.1. currFont is the shared index into fonts that the
 * cycling and removal handlers read and change, and UpdateChosenFont pushes the entry at that
 * index to the three labels and its name to fontName. The sample labels and fontName are not added
 * to frontLayer, so update and render drive them directly.
 */
package lorbeDex.screens.debug;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.helpers.FontHelper;

import java.util.ArrayList;

import lorbeDex.screens.Screen;
import lorbeDex.screens.ScreenManager;
import lorbeDex.ui.elements.Renderable;
import lorbeDex.ui.elements.UIElement;
import lorbeDex.ui.elements.mixed.BoxedLabel;
import lorbeDex.ui.elements.useable.Clickable;
import lorbeDex.util.SerializablePair;
import lorbeDex.util.SpireFont;
import lorbeDex.util.SpireLogger;

public class FontTestingScreen extends Screen
{
    BoxedLabel testLabelSmall;
    BoxedLabel testLabelMedium;
    BoxedLabel testLabelLarge;
    BoxedLabel fontName;

    /**
     * Each entry pairs a display name (key) with its font (value); list order is the cycling
     * order.
     */
    ArrayList<SerializablePair<String, SpireFont>> fonts;
    /**
     * Index of the shown entry in fonts; it is an Integer, so the removal handler must unbox it
     * before calling remove.
     */
    Integer currFont;

    public void AddGoodFonts() {
        AddToList(FontHelper.SCP_cardDescFont, "SCP_cardDescFont");
        AddToList(FontHelper.dungeonTitleFont, "dungeonTitleFont");
        AddToList(SpireFont.genericFont, "largeCardFont");
        AddToList(FontHelper.bannerNameFont, "bannerNameFont");
    }
    public void AddSmallFonts() {
        AddToList(FontHelper.charDescFont, "charDescFont");
        AddToList(FontHelper.cardDescFont_L, "cardDescFont_L");
        AddToList(FontHelper.SRV_quoteFont, "SRV_quoteFont");
        AddToList(FontHelper.panelNameFont, "panelNameFont");
        AddToList(FontHelper.smallDialogOptionFont, "smallDialogOptionFont");
        AddToList(FontHelper.menuBannerFont, "menuBannerFont");
        AddToList(FontHelper.cardDescFont_N, "cardDescFont_N");
        AddToList(FontHelper.tipBodyFont, "tipBodyFont");
        AddToList(FontHelper.turnNumFont, "turnNumFont");
        AddToList(FontHelper.leaderboardFont, "leaderboardFont");
    }
    public void AddBigFonts() {
        AddToList(FontHelper.charTitleFont, "charTitleFont");
        AddToList(FontHelper.buttonLabelFont, "buttonLabelFont");
        AddToList(FontHelper.largeDialogOptionFont, "largeDialogOptionFont");
    }
    public void AddUnreadableFonts() {
        AddToList(FontHelper.cardTitleFont, "cardTitleFont");
        AddToList(FontHelper.cardEnergyFont_L, "cardEnergyFont_L");
        AddToList(FontHelper.SCP_cardEnergyFont, "SCP_cardEnergyFont");
        AddToList(FontHelper.cardTypeFont, "cardTypeFont");
        AddToList(FontHelper.energyNumFontRed, "energyNumFontRed");
        AddToList(FontHelper.energyNumFontGreen, "energyNumFontGreen");
        AddToList(FontHelper.energyNumFontBlue, "energyNumFontBlue");
        AddToList(FontHelper.energyNumFontPurple, "energyNumFontPurple");
        AddToList(FontHelper.damageNumberFont, "damageNumberFont");
        AddToList(FontHelper.topPanelAmountFont, "topPanelAmountFont");
        AddToList(FontHelper.blockInfoFont, "blockInfoFont");
        AddToList(FontHelper.topPanelInfoFont, "topPanelInfoFont");
        AddToList(FontHelper.tipHeaderFont, "tipHeaderFont");
        AddToList(FontHelper.panelEndTurnFont, "panelEndTurnFont");
        AddToList(FontHelper.losePowerFont, "losePowerFont");
        AddToList(FontHelper.powerAmountFont, "powerAmountFont");
        AddToList(FontHelper.SCP_cardTitleFont_small, "SCP_cardTitleFont_small");
        AddToList(FontHelper.healthInfoFont, "healthInfoFont");
    }

    @Override
    public void init() {
        RegisterGenericBG();
        // Both are reset on every init, so reopening the screen starts again at the first font
        // with the full group and drops earlier removals.
        currFont = 0;
        fonts = new ArrayList<>();

        // Only this group is loaded; the other Add methods are left unused here. The labels read
        // fonts.get(0), so at least one font must be added before them.
        AddGoodFonts();

        // The labels stack down the screen at y 948, 828 and 608, all 1150 wide, and each gets a
        // button_large backdrop of the same rectangle in frontLayer; the small and large scales
        // are logged for comparison.
        testLabelSmall = new BoxedLabel("This is a testing label", UIElement.GetXFromMiddleWidth(1150), 948, 1150, 50).SetFont(fonts.get(0).getValue());
        SpireLogger.Log("Small scale: " + testLabelSmall.scale);
        frontLayer.Add(new Renderable(ui.button_large, UIElement.GetXFromMiddleWidth(1150), 948, 1150, 50));

        testLabelMedium = new BoxedLabel("This is a testing label", UIElement.GetXFromMiddleWidth(1150), 828, 1150, 100).SetFont(fonts.get(0).getValue());
        frontLayer.Add(new Renderable(ui.button_large, UIElement.GetXFromMiddleWidth(1150), 828, 1150, 100));

        testLabelLarge = new BoxedLabel("This is a testing label", UIElement.GetXFromMiddleWidth(1150), 608, 1150, 200).SetFont(fonts.get(0).getValue());
        frontLayer.Add(new Renderable(ui.button_large, UIElement.GetXFromMiddleWidth(1150), 608, 1150, 200));
        SpireLogger.Log("Large scale: " + testLabelLarge.scale);

        frontLayer.Add(new Clickable(ui.arrow_left, UIElement.GetXForMirrorElement(300, ui.arrow_left.getWidth(), true), 305){
            @Override
            public void OnLeftClick() {
                super.OnLeftClick();

                // Wraps backward: with four fonts, index 0 becomes -1 and then 3.
                currFont--;
                if(currFont < 0)
                    currFont = fonts.size() - 1;
                UpdateChosenFont(fonts.get(currFont).getValue(), fonts.get(currFont).getKey());
            }
        });

        frontLayer.Add(new Clickable(ui.arrow_right, UIElement.GetXForMirrorElement(300, ui.arrow_left.getWidth(), false), 305){
            @Override
            public void OnLeftClick() {
                super.OnLeftClick();

                // Wraps forward: with four fonts, index 3 becomes 4 and then 0.
                currFont++;
                if(currFont > fonts.size() - 1)
                    currFont = 0;
                UpdateChosenFont(fonts.get(currFont).getValue(), fonts.get(currFont).getKey());
            }
        });

        // Removes the current font from the list, keeping at least one
        frontLayer.Add(new Clickable(ui.button_large, UIElement.GetXFromMiddleWidth(500), 108, 500, 100){
            @Override
            public void OnLeftClick() {
                super.OnLeftClick();
                // The last remaining font is never removed, so fonts never becomes empty and
                // fonts.get(currFont) stays valid.
                if(fonts.size() > 1)
                {
                    // intValue() is needed because passing the Integer itself would select
                    // remove(Object), which looks for an equal element instead of removing by
                    // index.
                    fonts.remove(currFont.intValue());
                    // After a removal the following font slides into currFont's slot and is shown;
                    // only when the last entry was removed does the index wrap, e.g. size 4 at
                    // index 3 becomes size 3 at index 0.
                    if(currFont > fonts.size() - 1)
                        currFont = 0;
                    UpdateChosenFont(fonts.get(currFont).getValue(), fonts.get(currFont).getKey());
                }
            }
        });

        // Shares the removal button's rectangle, so its text captions that button; it reads REMOVE
        // FROM LIST until the first font change replaces it with the font name.
        fontName = new BoxedLabel("REMOVE FROM LIST", UIElement.GetXFromMiddleWidth(500),108, 500, 100);

        // The four arrow pairs below share one pattern: left arrows subtract and right arrows add
        // 0.1, once per click and again on each onHeld call, so holding keeps stepping. At y 108
        // the pair at 500 edits aX and the pair at 700 edits aY; at y 8 the pair at 500 edits bX
        // and the pair at 700 edits bY.
        frontLayer.Add(new Clickable(ui.arrow_left, UIElement.GetXForMirrorElement(500, ui.arrow_left.getWidth(), true), 108){
            @Override
            public void OnLeftClick() {
                super.OnLeftClick();

                ChangeFontScaleX(-0.1f);
            }

            @Override
            public void onHeld(boolean playSound) {
                super.onHeld(playSound);

                ChangeFontScaleX(-0.1f);
            }
        });

        frontLayer.Add(new Clickable(ui.arrow_right, UIElement.GetXForMirrorElement(500, ui.arrow_left.getWidth(), false), 108){
            @Override
            public void OnLeftClick() {
                super.OnLeftClick();

                ChangeFontScaleX(0.1f);
            }

            @Override
            public void onHeld(boolean playSound) {
                super.onHeld(playSound);

                ChangeFontScaleX(0.1f);
            }
        });

        frontLayer.Add(new Clickable(ui.arrow_left, UIElement.GetXForMirrorElement(700, ui.arrow_left.getWidth(), true), 108){
            @Override
            public void OnLeftClick() {
                super.OnLeftClick();

                ChangeFontScaleY(-0.1f);
            }

            @Override
            public void onHeld(boolean playSound) {
                super.onHeld(playSound);

                ChangeFontScaleY(-0.1f);
            }
        });

        frontLayer.Add(new Clickable(ui.arrow_right, UIElement.GetXForMirrorElement(700, ui.arrow_left.getWidth(), false), 108){
            @Override
            public void OnLeftClick() {
                super.OnLeftClick();

                ChangeFontScaleY(0.1f);
            }

            @Override
            public void onHeld(boolean playSound) {
                super.onHeld(playSound);

                ChangeFontScaleY(0.1f);
            }
        });

        frontLayer.Add(new Clickable(ui.arrow_left, UIElement.GetXForMirrorElement(500, ui.arrow_left.getWidth(), true), 8){
            @Override
            public void OnLeftClick() {
                super.OnLeftClick();

                ChangeFontMultX(-0.1f);
            }

            @Override
            public void onHeld(boolean playSound) {
                super.onHeld(playSound);

                ChangeFontMultX(-0.1f);
            }
        });

        frontLayer.Add(new Clickable(ui.arrow_right, UIElement.GetXForMirrorElement(500, ui.arrow_left.getWidth(), false), 8){
            @Override
            public void OnLeftClick() {
                super.OnLeftClick();

                ChangeFontMultX(0.1f);
            }

            @Override
            public void onHeld(boolean playSound) {
                super.onHeld(playSound);

                ChangeFontMultX(0.1f);
            }
        });

        frontLayer.Add(new Clickable(ui.arrow_left, UIElement.GetXForMirrorElement(700, ui.arrow_left.getWidth(), true), 8){
            @Override
            public void OnLeftClick() {
                super.OnLeftClick();

                ChangeFontMultY(-0.1f);
            }

            @Override
            public void onHeld(boolean playSound) {
                super.onHeld(playSound);

                ChangeFontMultY(-0.1f);
            }
        });

        frontLayer.Add(new Clickable(ui.arrow_right, UIElement.GetXForMirrorElement(700, ui.arrow_left.getWidth(), false), 8){
            @Override
            public void OnLeftClick() {
                super.OnLeftClick();

                ChangeFontMultY(0.1f);
            }

            @Override
            public void onHeld(boolean playSound) {
                super.onHeld(playSound);

                ChangeFontMultY(0.1f);
            }
        });

        // Logs the current scale and multiplier values
        frontLayer.Add(new Clickable(ui.button_large, UIElement.GetXFromMiddleWidth(500), 8, 500, 100){
            @Override
            public void OnLeftClick() {
                super.OnLeftClick();

                // Only the large label's font is read; the first line prints aX and aY, the second
                // bX and bY.
                SpireLogger.Log(testLabelLarge.font.aX + ", " + testLabelLarge.font.aY);
                SpireLogger.Log(testLabelLarge.font.bX  + ", " + testLabelLarge.font.bY);
            }
        });

        // Added after the button and at the same rectangle so it captions the print button.
        frontLayer.Add(new BoxedLabel("PRINT", UIElement.GetXFromMiddleWidth(500),8, 500, 100));

        frontLayer.Add(new Clickable(ui.button_small_decline, 1761, 924, 140, 140) {
            @Override
            public void OnLeftClick() {
                super.OnLeftClick();
                ScreenManager.Close();
            }
        });
    }

    @Override
    public void update() {
        // super.update runs first for the registered layers, then the four labels kept outside
        // frontLayer are updated by hand.
        super.update();
        testLabelSmall.update();
        testLabelMedium.update();
        testLabelLarge.update();
        fontName.update();
    }

    @Override
    public void render(SpriteBatch sb) {
        // The labels are drawn after super.render(sb), so they come after anything it draws in the
        // same batch.
        super.render(sb);
        testLabelSmall.render(sb);
        testLabelMedium.render(sb);
        testLabelLarge.render(sb);
        fontName.render(sb);
    }

    /**
     * Wraps a game BitmapFont in a new SpireFont so it carries the adjustable fields; the
     * SpireFont overload below stores the given instance as it is.
     */
    public void AddToList(BitmapFont f, String name)
    {
        fonts.add(new SerializablePair<>(name, new SpireFont(f)));
    }

    public void AddToList(SpireFont f, String name)
    {
        fonts.add(new SerializablePair<>(name, f));
    }

    /**
     * The parameters are ignored; the font and name are read again from fonts at currFont, so
     * currFont must be set before calling.
     */
    public void UpdateChosenFont(SpireFont f, String name)
    {
        testLabelSmall.SetFont(fonts.get(currFont).getValue());
        testLabelMedium.SetFont(fonts.get(currFont).getValue());
        testLabelLarge.SetFont(fonts.get(currFont).getValue());
        fontName.SetText(fonts.get(currFont).getKey());
    }

    /**
     * Each label's aX gets the step and then RecalculateMiddle is called on that label. Repeated
     * 0.1 steps accumulate in float, so ten of them need not sum to exactly 1.0.
     */
    public void ChangeFontScaleX(Float changeX)
    {
        testLabelSmall.font.aX += changeX;
        testLabelSmall.RecalculateMiddle();
        testLabelMedium.font.aX += changeX;
        testLabelMedium.RecalculateMiddle();
        testLabelLarge.font.aX += changeX;
        testLabelLarge.RecalculateMiddle();
    }

    /**
     * Same pattern as ChangeFontScaleX, applied to aY and driven by the arrow pair at 700, 108.
     */
    public void ChangeFontScaleY(Float changeY)
    {
        testLabelSmall.font.aY += changeY;
        testLabelSmall.RecalculateMiddle();
        testLabelMedium.font.aY += changeY;
        testLabelMedium.RecalculateMiddle();
        testLabelLarge.font.aY += changeY;
        testLabelLarge.RecalculateMiddle();
    }

    /**
     * Same pattern, applied to bX and driven by the arrow pair at 500, 8.
     */
    public void ChangeFontMultX(Float changeX)
    {
        testLabelSmall.font.bX += changeX;
        testLabelSmall.RecalculateMiddle();
        testLabelMedium.font.bX += changeX;
        testLabelMedium.RecalculateMiddle();
        testLabelLarge.font.bX += changeX;
        testLabelLarge.RecalculateMiddle();
    }

    /**
     * Same pattern, applied to bY and driven by the arrow pair at 700, 8.
     */
    public void ChangeFontMultY(Float changeY)
    {
        testLabelSmall.font.bY += changeY;
        testLabelSmall.RecalculateMiddle();
        testLabelMedium.font.bY += changeY;
        testLabelMedium.RecalculateMiddle();
        testLabelLarge.font.bY += changeY;
        testLabelLarge.RecalculateMiddle();
    }
}
