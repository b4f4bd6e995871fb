/*
 * Potion version of the item picker: every potion is shown, all with the same trading potion
 * image, with tips from the potion's own tips. SELECT passes selectedPotions on to
 * OnPotionsSelected.
 */
package lorbeDex.screens.misc;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.helpers.TipHelper;
import com.megacrit.cardcrawl.helpers.input.InputHelper;
import com.megacrit.cardcrawl.potions.AbstractPotion;

import java.util.ArrayList;

import lorbeDex.util.UIElements;

/**
 * Picks up to a number of potions from a list; the picked ones are kept in selectedPotions, the
 * list OnPotionsSelected gets.
 */
public abstract class PotionSelectScreen extends ItemSelectScreen<AbstractPotion>
{
    /**
     * The same list object as the base class's chosen list, so it fills as toggles are picked.
     */
    public ArrayList<AbstractPotion> selectedPotions;

    public PotionSelectScreen(ArrayList<AbstractPotion> potionOptions, int selectLimit)
    {
        // The list is made once here and passed through the private constructor, so the field and
        // the base class share that one list.
        this(potionOptions, selectLimit, new ArrayList<>());
    }

    private PotionSelectScreen(ArrayList<AbstractPotion> potionOptions, int selectLimit, ArrayList<AbstractPotion> selected)
    {
        super(potionOptions, selectLimit, selected);
        selectedPotions = selected;
    }

    public abstract void OnPotionsSelected(ArrayList<AbstractPotion> selectedPotions);

    @Override
    protected boolean Filter(AbstractPotion item)
    {
        return true;
    }

    @Override
    protected Texture Image(AbstractPotion item)
    {
        // Every toggle uses the same texture, so potions tell apart only by their tips.
        return UIElements.Trading.potion;
    }

    @Override
    protected void RenderTip(SpriteBatch sb, AbstractPotion item)
    {
        // The tips appear 20 right of and 20 below the mouse.
        TipHelper.queuePowerTips(InputHelper.mX + 20.0F, InputHelper.mY - 20.0F, item.tips);
    }

    @Override
    protected void OnSelected()
    {
        OnPotionsSelected(selectedPotions);
    }
}
