/*
 * Displays a searchable, paged, read-only grid of blights that show their tooltips on hover, plus
 * a button that closes the screen through ScreenManager. Paging and search work as on the select
 * screen. The unfiltered list is kept for filtering again, each Refresh rebuilds up to 55 tiles
 * starting at lastCheckIndx, and the arrows move that index before calling MarkForRefresh.
 */
package lorbeDex.screens.misc;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.blights.AbstractBlight;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import java.util.ArrayList;
import java.util.Locale;

import lorbeDex.screens.Screen;
import lorbeDex.screens.ScreenManager;
import lorbeDex.ui.elements.Renderable;
import lorbeDex.ui.elements.UIElement;
import lorbeDex.ui.elements.mixed.BoxedLabel;
import lorbeDex.ui.elements.mixed.InputField;
import lorbeDex.ui.elements.useable.Clickable;

public class BlightViewScreen extends Screen {
    public static Integer buttonsPerRow = 11;

    private ArrayList<AbstractBlight> blightsToView;
    /**
     * Every search filters from this full list, so clearing the text brings every blight back.
     */
    private ArrayList<AbstractBlight> origBlightsToView;

    /**
     * One past the last blight shown, which is where the next page starts.
     */
    private int lastCheckIndx = 0;

    private String searchString = "";

    public BlightViewScreen(ArrayList<AbstractBlight> blightsToView){
        this.origBlightsToView = blightsToView;
        this.blightsToView = Filter(blightsToView);
    }

    @Override
    public void init() {
        RegisterGenericBG();

        // The close button and the search field are the base iterables that survive
        // ClearNonBaseIterables.
        baseIteratorCount = 2;

        if(blightsToView == null){
            blightsToView = AbstractDungeon.player.blights;
        }

        AddIterable(new Clickable(ui.button_large, 729, 80, 500, 100) {
            @Override
            public void OnLeftClick() {
                super.OnLeftClick();
                ScreenManager.Close();
            }

            @Override
            public String GetSelectedLine() { return "CLOSE"; }

            @Override
            public String GetInteractLine() { return null; }
        });
        AddIterable(new InputField(ui.inputfield, 190, 70, 450, 100){
            @Override
            public void OnTextChange(String newText) {
                super.OnTextChange(newText);

                searchString = newText;
                blightsToView = Filter(origBlightsToView);
                // The old index may exceed the shorter filtered list, so restart at the first
                // page.
                lastCheckIndx = 0;
                MarkForRefresh();
            }

            @Override
            public String GetSelectedLine() { return (searchString.equals("")) ? "Enter search string" : "Edit current search of "+searchString; }

            @Override
            public String GetInteractLine() { return null; }

            @Override
            public String GetOnTextChangedLine(String newText) { return "Entered search: "+newText; }
        }.SetCharLimit(20));
        frontLayer.Add(new BoxedLabel("CLOSE", 729, 80, 500, 100));

        MarkForRefresh();
    }

    @Override
    public void Refresh() {
        super.Refresh();

        ClearNonBaseIterables();
        // Drops every frontLayer element after the first, which removes the previous page's
        // images.
        while(frontLayer.elements.size() > 1){
            frontLayer.elements.remove(frontLayer.elements.size()-1);
        }

        initBlights(lastCheckIndx);
    }

    /**
     * Tiles are plain Clickables with no click action here; render adds the hover tooltip. Tile i
     * goes to column i % 11 and row i / 11.
     */
    public void initBlights(int startIndx){
        int i = 0;
        for(int j = startIndx; j < blightsToView.size(); j++){
            lastCheckIndx = j+1;
            AbstractBlight r = blightsToView.get(j);
            AddIterable(new Clickable(ui.button_small, GetPosX(i), GetPosY(i), 150, 150){
                @Override
                public String GetSelectedLine() { return r.blightID; }

                @Override
                public void render(SpriteBatch sb) {
                    super.render(sb);
                    // The tooltip is drawn after the button, so it sits on top of it.
                    if(hb.hovered){
                        r.renderTip(sb);
                    }
                }
            });
            frontLayer.Add(new Renderable(r.img, GetPosX(i), GetPosY(i), 150, 150));
            i++;

            // After the break, lastCheckIndx already names the first blight of the next page.
            if(i >= 55){ break; }
        }
        // True only when this page started at index 55 or later.
        if(lastCheckIndx > 55){
            AddIterable(new Clickable(ui.arrow_left, UIElement.GetXForMirrorElement(840, ui.arrow_left.getWidth(), true), 75){
                @Override
                public void OnLeftClick() {
                    super.OnLeftClick();

                    // Step back over the current page to the start of the previous one. The
                    // last page has no right arrow, so getRenderCount() is one short there.
                    lastCheckIndx = lastCheckIndx - (55 + getRenderCount() + (lastCheckIndx < blightsToView.size() ? 0 : 1));
                    // The step lands on a page start; anything short of 55 is the first page.
                    if((lastCheckIndx > 0 && lastCheckIndx < 55) || lastCheckIndx < 0){
                        // With 60 blights, the last page holds 55 to 59, lastCheckIndx is 60 and
                        // getRenderCount is 4 with no right arrow, so 60 - (55+4+1) = 0.
                        lastCheckIndx = 0;
                    }
                    MarkForRefresh();
                }
            });
        }
        if(lastCheckIndx < blightsToView.size()){
            // Clicking only refreshes, because lastCheckIndx already points at the next page.
            AddIterable(new Clickable(ui.arrow_right, UIElement.GetXForMirrorElement(840, ui.arrow_right.getWidth(), false), 75){
                @Override
                public void OnLeftClick() {
                    super.OnLeftClick();
                    MarkForRefresh();
                }
            });
        }
    }

    /**
     * Counts iterables minus the two base ones and two arrows, so it is one short on the last
     * page, which has no right arrow.
     */
    public int getRenderCount(){ return iterables.size()-baseIteratorCount - 2; }

    public Integer GetPosX(Integer i){
        while(i >= buttonsPerRow){ i-=buttonsPerRow; }
        // Column offset is 80 + 160 * column.
        return 20+(100*i+(60*(i+1)));
    }
    public Integer GetPosY(Integer i){
        i /= buttonsPerRow;
        // Rows run down from 910 in steps of 170.
        return 1080-(150+20)*(i+1);
    }

    private ArrayList<AbstractBlight> Filter(ArrayList<AbstractBlight> listIn){
        ArrayList<AbstractBlight> toReturn = new ArrayList<>();

        for(AbstractBlight blight : listIn){
            if(FilterBlight(blight)){ toReturn.add(blight); }
        }
        return toReturn;
    }

    /**
     * Matches the search text anywhere in the ID or the name, ignoring case.
     */
    public boolean FilterBlight(AbstractBlight r){
        return r.blightID.toLowerCase(Locale.ROOT).contains(searchString.toLowerCase(Locale.ROOT)) || r.name.toLowerCase(Locale.ROOT).contains(searchString.toLowerCase(Locale.ROOT));
    }

    @Override
    public String GetOnScreenOpenLine() { return "Relic view screen"; }
}
