/*
 * Lets the player browse screen UI presets and choose a default. The arrows step through every
 * preset whose unlock method is not NON_UNLOCKABLE, wrapping at both ends. Each step goes through
 * SetUI, which replaces the shared item field and refreshes the display. The default button stores
 * the current item's id in the UI preset save and saves it, and that stored id alone decides
 * whether the shown item counts as equipped.
 */
package lorbeDex.screens.customization.screenui;

import java.util.ArrayList;
import java.util.Objects;

import lorbeDex.UnlockableItem;
import lorbeDex.saves.objects.JSON.UIPresetSave;
import lorbeDex.screens.ScreenManager;
import lorbeDex.screens.customization.AbstractUnlockableCustomizationScreen;
import lorbeDex.screens.customization.CustomizationPickerScreen;
import lorbeDex.ui.elements.presets.ScreenUI;
import lorbeDex.util.UIElements;

public class ScreenUICustomizationScreen extends AbstractUnlockableCustomizationScreen
{
    public ScreenUICustomizationScreen() {
        item = UIElements.ScreenUIs.basic;
    }

    @Override
    public void init() {
        super.init();
        SetUI((ScreenUI)item);
    }

    @Override
    protected void OnLeftArrowClicked() {
        GetPreviousUI();
    }

    @Override
    protected void OnRightArrowClicked() {
        GetNextUI();
    }

    @Override
    protected void OnExitButtonClicked() {
        ScreenManager.Open(CustomizationPickerScreen.class);
    }

    @Override
    protected void OnSetDefaultButtonClicked() {
        UIPresetSave.Get().defaultUI = item.id;
        UIPresetSave.Get().Save();
    }

    @Override
    protected ScreenUI GetUI() {
        // Falls back to the inherited ui while no item is set.
        return item == null ? ui : (ScreenUI)item;
    }

    @Override
    protected boolean IsCurrentItemEquipped() {
        return Objects.equals(UIPresetSave.Get().defaultUI, item.id);
    }

    public void GetPreviousUI()
    {
        // If the current item is absent from the filtered list, nothing matches and item stays as
        // it was.
        ArrayList<ScreenUI> screenUIS = UIElements.ScreenUIs.GetAll();
        screenUIS.removeIf(n -> n.unlockMethod == UnlockableItem.UnlockMethod.NON_UNLOCKABLE);
        for(int i = 0; i < screenUIS.size(); i++)
        {
            if(item.id.equals(screenUIS.get(i).id))
            {
                // With four presets, index 0 becomes -1 and then 3; after SetUI the loop runs on,
                // but it matches again only if ids repeat.
                i--;
                if(i < 0)
                {
                    i = screenUIS.size() - 1;
                }
                SetUI(screenUIS.get(i));
            }
        }
    }

    public void GetNextUI()
    {
        ArrayList<ScreenUI> screenUIS = UIElements.ScreenUIs.GetAll();
        screenUIS.removeIf(n -> n.unlockMethod == UnlockableItem.UnlockMethod.NON_UNLOCKABLE);
        for(int i = 0; i < screenUIS.size(); i++)
        {
            if(item.id.equals(screenUIS.get(i).id))
            {
                // With four presets, index 3 becomes 4 and then 0; a single preset maps back onto
                // itself in either direction.
                i++;
                if(i >= screenUIS.size())
                {
                    i = 0;
                }
                SetUI(screenUIS.get(i));
            }
        }
    }

    public void SetUI(ScreenUI ui)
    {
        this.item = ui;
        RefreshItemDisplayData();
    }

    @Override
    public String GetOnScreenOpenLine() {
        return "ScreenUI customization screen";
    }
}
