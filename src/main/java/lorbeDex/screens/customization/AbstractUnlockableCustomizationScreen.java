/*
 * Shows one unlockable item with its name, its ownership text and a lock icon, between left and
 * right arrows. Subclasses supply the item, the stepping, the equip action and the look through
 * the abstract hooks. Each refresh pulls the look from GetUI() and restyles the arrows and
 * buttons, so the controls follow the shown item. Setting the default runs the subclass action and
 * then refreshes, which updates the label and greys the button.
 */
package lorbeDex.screens.customization;

import lorbeDex.UnlockableItem;
import lorbeDex.screens.Screen;
import lorbeDex.ui.elements.Renderable;
import lorbeDex.ui.elements.UIElement;
import lorbeDex.ui.elements.mixed.BoxedLabel;
import lorbeDex.ui.elements.presets.ScreenUI;
import lorbeDex.ui.elements.useable.Clickable;
import lorbeDex.util.UIElements;

/**
 * Shows one unlockable item at a time: arrows step through them, a button makes the shown one the
 * default when the player may use it, and the exit button leaves. The screen is drawn in the look
 * of GetUI(), so a screen UI preset previews itself.
 */
public abstract class AbstractUnlockableCustomizationScreen extends Screen
{
    public UnlockableItem item;

    private Clickable leftArrow;
    private Clickable rightArrow;
    private Clickable exitButton;
    private Clickable setDefaultButton;
    private BoxedLabel setDefaultLabel;
    private BoxedLabel nameLabel;
    private BoxedLabel infoLabel;
    private Renderable lockIcon;

    @Override
    public void init()
    {
        RegisterGenericBG();

        // The two arrows mirror each other at the same height, both 100 by 100.
        leftArrow = AddIterable(new Clickable(ui.arrow_left, UIElement.GetXForMirrorElement(500, 100, true), 490, 100, 100)
        {
            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                OnLeftArrowClicked();
            }
        });
        rightArrow = AddIterable(new Clickable(ui.arrow_right, UIElement.GetXForMirrorElement(500, 100, false), 490, 100, 100)
        {
            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                OnRightArrowClicked();
            }
        });
        setDefaultButton = AddIterable(new Clickable(ui.button_large, UIElement.GetXFromMiddleWidth(500), 80, 500, 100)
        {
            @Override
            public boolean IsClickable()
            {
                // Clickable only for an owned item that is not already the default.
                return item.CanUse() && !IsCurrentItemEquipped();
            }

            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                OnSetDefaultButtonClicked();
                // Refreshing here turns the label to "DEFAULT" and makes the button unclickable.
                RefreshItemDisplayData();
            }
        });
        // Made with the base look; RefreshItemDisplayData then gives it the image of GetUI().
        exitButton = AddCloseButton(this::OnExitButtonClicked);

        // Has the same bounds as the set-default button and sits in the front layer, so it is
        // drawn over the button.
        setDefaultLabel = frontLayer.Add(new BoxedLabel("", UIElement.GetXFromMiddleWidth(500), 80, 500, 100));
        nameLabel = frontLayer.Add(new BoxedLabel("", UIElement.GetXFromMiddleWidth(700), 640, 700, 140));
        infoLabel = frontLayer.Add(new BoxedLabel("", UIElement.GetXFromMiddleWidth(1400), 300, 1400, 70));
        lockIcon = frontLayer.Add(new Renderable(UIElements.lockIcon, UIElement.GetXFromMiddleWidth(120), 420, 120, 120));

        // item must be set before init runs, since this call reads it.
        RefreshItemDisplayData();
    }

    /**
     * Shows the current item: its name, whether and how it is owned, and the look it stands for.
     */
    public void RefreshItemDisplayData()
    {
        // The shared screen look built the controls; these lines replace their images with the
        // shown item's look.
        ScreenUI look = GetUI();
        leftArrow.image = look.arrow_left;
        rightArrow.image = look.arrow_right;
        setDefaultButton.image = look.button_large;
        exitButton.image = look.button_small_decline;

        nameLabel.SetText(item.id.toUpperCase());
        nameLabel.SetColour(look.getTextColor());
        setDefaultLabel.SetText(IsCurrentItemEquipped() ? "DEFAULT" : "SET AS DEFAULT");

        String info;
        if (!item.CanUse())
        {
            // A locked item with no unlock text shows its unlock method, as in "LOCKED (X)" for a
            // method named X.
            info = item.unlockDescription != null ? item.unlockDescription : "LOCKED (" + item.unlockMethod.name() + ")";
        }
        else
        {
            // An owned item shows its credits when it has them, such as "BY N", and "UNLOCKED"
            // otherwise.
            info = item.credits != null ? "BY " + item.credits : "UNLOCKED";
        }
        infoLabel.SetText(info);
        // The lock icon is drawn only while the item cannot be used.
        lockIcon.active = !item.CanUse();
    }

    protected abstract void OnLeftArrowClicked();

    protected abstract void OnRightArrowClicked();

    protected abstract void OnExitButtonClicked();

    protected abstract void OnSetDefaultButtonClicked();

    /**
     * The look used for every refresh, which may differ from the shared screen look.
     */
    protected abstract ScreenUI GetUI();

    /**
     * Decides both the label text and whether the set-default button can be clicked.
     */
    protected abstract boolean IsCurrentItemEquipped();
}
