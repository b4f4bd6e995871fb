/*
 * Shows a searchable, paged grid of blight toggle tiles, and the save button passes the chosen
 * blights to a subclass through OnBlightsSelected. The constructor keeps the unfiltered list and a
 * filtered copy. Typing in the search field filters again from the unfiltered list and jumps back
 * to the first page. Each Refresh drops the previous page's tiles and images, then rebuilds up to
 * 55 tiles starting at lastCheckIndx. initBlights leaves lastCheckIndx one past the last tile
 * shown, so the arrow buttons page by moving it and calling MarkForRefresh.
 */
package lorbeDex.screens.misc;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.blights.AbstractBlight;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import java.util.ArrayList;
import java.util.Locale;

import lorbeDex.screens.Screen;
import lorbeDex.ui.elements.Renderable;
import lorbeDex.ui.elements.UIElement;
import lorbeDex.ui.elements.mixed.BoxedLabel;
import lorbeDex.ui.elements.mixed.InputField;
import lorbeDex.ui.elements.useable.Clickable;
import lorbeDex.ui.elements.useable.Toggle;

public abstract class BlightSelectScreen extends Screen {
    /**
     * GetPosX and GetPosY wrap tile indexes on this column count; at 11, a 55-tile page fills
     * exactly five rows.
     */
    public static Integer buttonsPerRow = 11;

    private ArrayList<AbstractBlight> selectedBlights = new ArrayList<>();
    private ArrayList<AbstractBlight> blightOptions;
    /**
     * Kept so each search filters from the full list rather than narrowing the previous result,
     * which lets deleting characters widen the results again.
     */
    private ArrayList<AbstractBlight> origBlightOptions;
    /**
     * A negative argument becomes 9999999 in the constructor, which in practice means no limit.
     */
    private int selectLimit;

    /**
     * Index into blightOptions one past the last tile built; Refresh starts the page here and the
     * left arrow rewinds it.
     */
    private int lastCheckIndx = 0;

    private String searchString = "";

    public BlightSelectScreen(ArrayList<AbstractBlight> blightOptions) { this(blightOptions, -1); }
    public BlightSelectScreen(ArrayList<AbstractBlight> blightOptions, int selectLimit) { this(blightOptions, new ArrayList<AbstractBlight>(), selectLimit); }
    /**
     * The alreadySelected list itself becomes selectedBlights, so toggling changes the caller's
     * list, and blights already in it start toggled on.
     */
    public BlightSelectScreen(ArrayList<AbstractBlight> blightOptions, ArrayList<AbstractBlight> alreadySelected, int selectLimit){
        this.origBlightOptions = blightOptions;
        this.blightOptions = Filter(blightOptions);
        this.selectLimit = selectLimit;
        if(selectLimit < 0){ this.selectLimit = 9999999; }
        this.selectedBlights = alreadySelected;
    }

    @Override
    public void init() {
        RegisterGenericBG();

        // The save button and the search field added below are the two iterables kept across
        // refreshes; getRenderCount subtracts this count too.
        baseIteratorCount = 2;

        if(blightOptions == null){
            blightOptions = AbstractDungeon.player.blights;
        }

        AddIterable(new Clickable(ui.button_large, 729, 80, 500, 100) {
            @Override
            public void OnLeftClick() {
                super.OnLeftClick();
                OnBlightsSelected(selectedBlights);
            }

            @Override
            public String GetSelectedLine() { return "SELECT AND SAVE "; }

            @Override
            public String GetInteractLine() { return null; }
        });
        AddIterable(new InputField(ui.inputfield, 190, 70, 450, 100){
            @Override
            public void OnTextChange(String newText) {
                super.OnTextChange(newText);

                searchString = newText;
                blightOptions = Filter(origBlightOptions);
                // The old index may lie past the end of the shorter filtered list, so restart at
                // the first page.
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
        frontLayer.Add(new BoxedLabel("SELECT", 729, 80, 500, 100));

        MarkForRefresh();
    }

    @Override
    public void Refresh() {
        super.Refresh();

        ClearNonBaseIterables();
        // Keeps only the first frontLayer element; the previous page's blight images come after it
        // and would otherwise pile up.
        while(frontLayer.elements.size() > 1){
            frontLayer.elements.remove(frontLayer.elements.size()-1);
        }

        initBlights(lastCheckIndx);
    }

    /**
     * Tile i of the page sits at column i % 11 and row i / 11. With 130 blights and startIndx 55,
     * it builds indexes 55 to 109, ends with lastCheckIndx 110 and shows both arrows.
     */
    public void initBlights(int startIndx){
        int i = 0;
        for(int j = startIndx; j < blightOptions.size(); j++){
            lastCheckIndx = j+1;
            AbstractBlight r = blightOptions.get(j);
            // SetState starts the tile on when a blight with the same ID is already selected, so
            // the selection survives paging and searching.
            AddIterable(new Toggle(ui.button_small, ui.button_small_green, GetPosX(i), GetPosY(i), 150, 150){
                @Override
                public void OnLeftClick() {
                    // At the limit, only clicks that turn a tile off go through.
                    if(selectedBlights.size() >= selectLimit && !toggled){ return; }
                    super.OnLeftClick();

                    // super.OnLeftClick has already flipped toggled, so this reads the new state;
                    // removal drops every entry with that blightID.
                    if(toggled){ selectedBlights.add(r); }
                    else{ selectedBlights.removeIf(blight -> r.blightID.equals(blight.blightID)); }
                }

                @Override
                public void OnHovered(boolean mouseDown) {
                    super.OnHovered(mouseDown);
                    // Dragging with the button held selects untoggled tiles, but never deselects,
                    // and the limit check still applies.
                    if(mouseDown && !toggled){ OnLeftClick(); }
                }

                @Override
                public String GetSelectedLine() { return (toggled) ? "UNSELECT "+r.blightID : "SELECT "+r.blightID; }

                @Override
                public String GetInteractLine() { return (toggled) ? "SELECTED "+r.blightID : "DESELECTED "+r.blightID; }

                @Override
                public void render(SpriteBatch sb) {
                    super.render(sb);
                    if(hb.hovered){
                        r.renderTip(sb);
                    }
                }
            }.SetState(selectedBlights.stream().anyMatch(blight -> r.blightID.equals(blight.blightID))));
            frontLayer.Add(new Renderable(r.img, GetPosX(i), GetPosY(i), 150, 150));
            i++;

            if(i >= 55){ break; }
        }
        // The first page ends at index 55 at most, so it never gets a left arrow.
        if(lastCheckIndx > 55){
            AddIterable(new Clickable(ui.arrow_left, UIElement.GetXForMirrorElement(840, ui.arrow_left.getWidth(), true), 75){
                @Override
                public void OnLeftClick() {
                    super.OnLeftClick();

                    // Step back over the current page to the start of the previous one. The
                    // last page has no right arrow, so getRenderCount() is one short there.
                    lastCheckIndx = lastCheckIndx - (55 + getRenderCount() + (lastCheckIndx < blightOptions.size() ? 0 : 1));
                    // The step lands on a page start; anything short of 55 is the first page.
                    if((lastCheckIndx > 0 && lastCheckIndx < 55) || lastCheckIndx < 0){
                        // With 130 blights, the last page (110 to 129) has lastCheckIndx 130 and
                        // getRenderCount 19, so 130 - (55+19+1) = 55. The middle page gives 110 -
                        // (55+55) = 0.
                        lastCheckIndx = 0;
                    }
                    MarkForRefresh();
                }
            });
        }
        // Its click only refreshes, because lastCheckIndx already marks where the next page
        // begins.
        if(lastCheckIndx < blightOptions.size()){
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
     * Equals the tile count only when both arrows are present.
     */
    public int getRenderCount(){ return iterables.size()-baseIteratorCount - 2; }

    /**
     * x = 80 + 160 * column, so column 0 is at 80 and column 10 at 1680.
     */
    public Integer GetPosX(Integer i){
        while(i >= buttonsPerRow){ i-=buttonsPerRow; }
        return 20+(100*i+(60*(i+1)));
    }
    /**
     * y = 1080 - 170 * (row + 1), so row 0 is at 910 and row 4, the last on a page, is at 230.
     */
    public Integer GetPosY(Integer i){
        i /= buttonsPerRow;
        return 1080-(150+20)*(i+1);
    }

    public abstract void OnBlightsSelected(ArrayList<AbstractBlight> selected);

    private ArrayList<AbstractBlight> Filter(ArrayList<AbstractBlight> listIn){
        ArrayList<AbstractBlight> toReturn = new ArrayList<>();

        for(AbstractBlight blight : listIn){
            if(FilterBlight(blight)){ toReturn.add(blight); }
        }
        return toReturn;
    }

    /**
     * Case-insensitive substring match on the ID or the name; Locale.ROOT keeps the lowercasing
     * the same under every system locale.
     */
    public boolean FilterBlight(AbstractBlight b){
        return b.blightID.toLowerCase(Locale.ROOT).contains(searchString.toLowerCase(Locale.ROOT)) || b.name.toLowerCase(Locale.ROOT).contains(searchString.toLowerCase(Locale.ROOT));
    }

    @Override
    public String GetOnScreenOpenLine() { return "Blight select screen."; }
}
