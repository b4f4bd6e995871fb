package lorbeDex.screens.misc;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import java.util.ArrayList;

/**
 * Picks up to a number of relics from a list; the subclass decides which may be picked and gets
 * the picked ones through OnRelicsSelected.
 */
public abstract class RelicSelectScreen extends ItemSelectScreen<AbstractRelic>
{
    public RelicSelectScreen(ArrayList<AbstractRelic> relicOptions, int selectLimit)
    {
        super(relicOptions, selectLimit, new ArrayList<>());
    }

    /**
     * Override this to hide relics. A relic refused here gets no toggle at all.
     */
    public boolean FilterRelic(AbstractRelic relic)
    {
        return true;
    }

    public abstract void OnRelicsSelected(ArrayList<AbstractRelic> selectedRelics);

    @Override
    protected boolean Filter(AbstractRelic item)
    {
        return FilterRelic(item);
    }

    @Override
    protected Texture Image(AbstractRelic item)
    {
        return item.img;
    }

    @Override
    protected void RenderTip(SpriteBatch sb, AbstractRelic item)
    {
        item.renderTip(sb);
    }

    @Override
    protected void OnSelected()
    {
        // chosen is the list the toggles filled, passed on as it is.
        OnRelicsSelected(chosen);
    }
}
