/*
 * Builds a preview of a player info panel styled by a Nameplate: background, portrait icon, player
 * name, and HP and block icons with fixed sample values "16" and "06". SetNameplate rebuilds every
 * child at fixed starting coordinates, so move must be called again afterwards to place them. Only
 * the background takes input; its left click calls OnClick, which is empty here and can be
 * overridden.
 */
package lorbeDex.ui.elements.presets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.CardCrawlGame;

import lorbeDex.monsters.CharacterEntity;
import lorbeDex.ui.elements.Renderable;
import lorbeDex.ui.elements.useable.Clickable;
import lorbeDex.ui.elements.useable.Label;

public class DummyPlayerInfoBox
{
    Renderable background;

    Renderable playerIMG;
    Label playerName;
    Renderable HPIcon;
    Renderable blockIcon;

    Label HPamt;
    Label blockAmt;

    Color nColor;

    public Nameplate nameplate;

    public DummyPlayerInfoBox(Nameplate n)
    {
        SetNameplate(n);
    }

    public void SetNameplate(Nameplate n)
    {
        nameplate = n;
        // GetSelectedLine returns a line naming the nameplate id.
        background = new Clickable(n.gameImage, 0, 0, 550, 150)
        {
            @Override
            public void OnLeftClick()
            {
                super.OnLeftClick();
                DummyPlayerInfoBox.this.OnClick();
            }

            @Override
            public String GetSelectedLine()
            {
                return "Nameplate - " + n.id;
            }
        };

        Texture nplateImg;
        // A nameplate without iconColor uses the Ironclad icon keyed by its own id and drawn
        // white. One with iconColor uses the "white" icon tinted with that colour.
        if(n.iconColor == null)
        {
            nplateImg = CharacterEntity.Get(AbstractPlayer.PlayerClass.IRONCLAD, false).GetNameplateIcon(n.id);
        }
        else
        {
            nplateImg = CharacterEntity.Get(AbstractPlayer.PlayerClass.IRONCLAD, false).GetNameplateIcon("white");
        }

        playerIMG = new Renderable(nplateImg, 17, 15, 110, 110);
        playerName = new Label(CardCrawlGame.playerName, 96, 57, 26);
        playerName.color = n.textColor;

        HPIcon = new Renderable(n.hpIcon, 96, 15, 49, 49);
        blockIcon = new Renderable(n.blockIcon, 198, 15, 49, 49);

        HPamt = new Label("16", 127, 20, 35);
        HPamt.color = n.textColor;
        blockAmt = new Label("06", 231, 20, 35);
        blockAmt.color = n.textColor;

        if(n.iconColor == null)
        {
            playerIMG.setColor(Color.WHITE);
        }
        else
        {
            playerIMG.setColor(n.iconColor);
        }
    }

    public void OnClick() {}

    /**
     * Swaps the background between the alive and dead textures and returns this for chaining.
     */
    public DummyPlayerInfoBox ChangeImageAlivePresent(boolean alive)
    {
        background.image = alive ? nameplate.gameImage : nameplate.gameDeadImage;
        return this;
    }

    public void render(SpriteBatch sb)
    {
        background.render(sb);

        playerIMG.render(sb);
        playerName.render(sb);
        HPIcon.render(sb);
        blockIcon.render(sb);

        HPamt.render(sb);
        blockAmt.render(sb);
    }


    public void update()
    {
        // The background is the only child updated, as it is the only clickable one.
        background.update();
    }

    /**
     * Children are offset from the panel origin. For example, move(100, 200) puts the portrait at
     * (130, 226) and the name at (267, 287).
     */
    public void move(Integer xPos, Integer yPos)
    {
        background.move(xPos, yPos);
        playerIMG.move(xPos + 30, yPos + 26);
        playerName.move(xPos + 167, yPos + 87);
        HPIcon.move(xPos + 167, yPos + 26);
        HPamt.move(xPos + 221, yPos + 35);
        blockAmt.move(xPos + 402, yPos + 35);
        blockIcon.move(xPos + 345, yPos + 26);
    }

}
