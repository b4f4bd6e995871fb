/*
 * Lets a player drop references to game objects into the chat box while it is open, by patching
 * the game's update and render methods. When the console is visible, the mouse cursor is swapped
 * for a flag image, and hovered creatures, relics, blights and cards get a reticle in the chat's
 * flag colour. A right click on a hovered object appends tagged words to ChatConsole.currentText
 * and pushes the result back through ChatConsole.instance.setText. Creature tags carry a UID from
 * SpireHelp.Gameplay.CreatureToUID, while relic, blight and card tags carry a serialized network
 * copy of the object.
 */
package lorbeDex.chat;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evacipated.cardcrawl.modthespire.lib.SpireEnum;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.blights.AbstractBlight;
import com.megacrit.cardcrawl.cards.AbstractCard;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.GameCursor;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.helpers.input.InputHelper;
import com.megacrit.cardcrawl.monsters.AbstractMonster;
import com.megacrit.cardcrawl.relics.AbstractRelic;

import lorbeDex.monsters.CharacterEntity;
import lorbeDex.network.objects.items.NetworkBlight;
import lorbeDex.network.objects.items.NetworkCard;
import lorbeDex.network.objects.items.NetworkRelic;
import lorbeDex.util.Reflection;
import lorbeDex.util.SpireHelp;
import lorbeDex.util.UIElements;

public class ChatTargeting {

    public static class Enums{
        /**
         * ModTheSpire adds this as a new GameCursor.CursorType constant at load time, so the
         * cursor can be switched to a state the base game does not define.
         */
        @SpireEnum
        public static GameCursor.CursorType FLAG;
    }

    @SpirePatch2(clz = GameCursor.class, method = "render")
    public static class RenderPrefixPatcher
    {
        public static void Prefix(GameCursor __instance, SpriteBatch sb, Color ___SHADOW_COLOR, float ___SHADOW_OFFSET_X, float ___OFFSET_X, float ___SHADOW_OFFSET_Y, float ___OFFSET_Y, float ___rotation)
        {
            // Skips the flag cursor when the cursor is hidden, a controller is in use, or the chat
            // is closed; touch screens are skipped unless dev mode is on.
            if (GameCursor.hidden || Settings.isControllerMode || (Settings.isTouchScreen && !Settings.isDev) || !ChatConsole.visible)
            {
                return;
            }
            // Switches the type before the original render runs, presumably so the original does
            // not draw its own cursor image under the flag.
            __instance.changeType(Enums.FLAG);
        }
    }

    @SpirePatch2(clz = GameCursor.class, method = "render")
    public static class RenderPatcher
    {
        public static void Postfix(GameCursor __instance, SpriteBatch sb, Color ___SHADOW_COLOR, float ___SHADOW_OFFSET_X, float ___OFFSET_X, float ___SHADOW_OFFSET_Y, float ___OFFSET_Y, float ___rotation)
        {
            if (GameCursor.hidden || Settings.isControllerMode || (Settings.isTouchScreen && !Settings.isDev) || !ChatConsole.visible)
            {
                return;
            }

            // Sets the type again after the original render, in case that render changed it.
            __instance.changeType(Enums.FLAG);

            sb.setColor(___SHADOW_COLOR);
            // Draws the shadow pass first: the 64x64 texture is shifted back by 32 so it centres
            // on the mouse (mX 500 gives a left edge of 468 before offsets), then nudged by the
            // shadow offset. It rotates about its centre (32,32) and scales by Settings.scale.
            sb.draw(UIElements.Chat.flagCursor, InputHelper.mX - 32.0F - ___SHADOW_OFFSET_X + ___OFFSET_X, InputHelper.mY - 32.0F - ___SHADOW_OFFSET_Y + ___OFFSET_Y, 32.0F, 32.0F, 64.0F, 64.0F, Settings.scale, Settings.scale, ___rotation, 0, 0, 64, 64, false, false);
            // Resets the batch tint so the main pass and later draws are not shaded with the
            // shadow colour.
            sb.setColor(Color.WHITE);
            sb.draw(UIElements.Chat.flagCursor, InputHelper.mX - 32.0F + ___OFFSET_X, InputHelper.mY - 32.0F + ___OFFSET_Y, 32.0F, 32.0F, 64.0F, 64.0F, Settings.scale, Settings.scale, ___rotation, 0, 0, 64, 64, false, false);
        }
    }

    @SpirePatch2(clz = AbstractPlayer.class, method = "update")
    public static class PlayerUpdate
    {
        public static void Postfix(AbstractPlayer __instance)
        {
            // Acts on both justHovered and hovered, so the very first hovered frame also counts.
            if (ChatConsole.visible && (__instance.hb.justHovered || __instance.hb.hovered))
            {
                if (InputHelper.justClickedRight)
                {
                    String currMsg = ChatConsole.currentText;

                    // Ensures a separator before the appended tags; an empty message becomes a
                    // single space.
                    if(!currMsg.endsWith(" "))
                    {
                        currMsg = currMsg + " ";
                    }

                    String color ="#g";

                    // Each space-separated word gets its own tag carrying the same UID, so a
                    // two-word name "A B" appends "{C<uid>:#gAC} {C<uid>:#gBC} ". A name with no
                    // spaces gives one tag.
                    String[] splitName = __instance.name.split(" ");
                    for(int i=0; i<splitName.length; i++)
                    {
                        currMsg = currMsg + "{C" + SpireHelp.Gameplay.CreatureToUID(__instance) + ":"+color+splitName[i]+"C} ";
                    }

                    // Writes through the console instance instead of only the static text, so the
                    // console shows the new message.
                    ChatConsole.instance.setText(currMsg);
                }
            }
        }
    }

    @SpirePatch2(clz = AbstractMonster.class, method = "update")
    public static class MonsterUpdate
    {
        public static void Postfix(AbstractMonster __instance)
        {
            if (ChatConsole.visible && (__instance.hb.justHovered || __instance.hb.hovered))
            {
                if (InputHelper.justClickedRight)
                {
                    String currMsg = ChatConsole.currentText;

                    if(!currMsg.endsWith(" "))
                    {
                        currMsg = currMsg + " ";
                    }

                    // Colour code by enemy type: normal enemies are "#y", elites "#r" and bosses
                    // "#p"; any other type keeps "#y".
                    String color ="#y";
                    if(__instance.type == AbstractMonster.EnemyType.ELITE) color = "#r";
                    else if(__instance.type == AbstractMonster.EnemyType.BOSS) color = "#p";

                    String[] splitName = __instance.name.split(" ");
                    for(int i=0; i<splitName.length; i++)
                    {
                        currMsg = currMsg + "{C" + SpireHelp.Gameplay.CreatureToUID(__instance) + ":"+color+splitName[i]+"C} ";
                    }

                    ChatConsole.instance.setText(currMsg);
                }
            }

        }
    }

    @SpirePatch2(clz = AbstractPlayer.class, method = "render")
    public static class PlayerRenderPatches
    {
        public static void Postfix(AbstractPlayer __instance, SpriteBatch sb)
        {
            //Adding reticle to object on hovering it
            if (ChatConsole.visible && (__instance.hb.justHovered || __instance.hb.hovered)) {
                // Saves the creature's private reticleColor so it can be put back after drawing.
                Color tmp = Reflection.getFieldValue("reticleColor", __instance);
                // Copies the shared flag colour so that setting alpha below does not change
                // ChatConsole.flagReticleColor itself.
                Color cpy = ChatConsole.flagReticleColor.cpy();

                // Keeps the creature's current reticle alpha, so the flag reticle follows the same
                // fade as the game's own reticle.
                cpy.a = tmp.a;
                Reflection.setFieldValue("reticleColor", __instance, cpy);
                __instance.renderReticle(sb);
                // Restores the saved colour so the normal targeting reticle is drawn in its usual
                // colour afterwards.
                Reflection.setFieldValue("reticleColor", __instance, tmp);
            }
        }
    }

    @SpirePatch2(clz = AbstractMonster.class, method = "render")
    public static class MonsterRenderPatches
    {
        public static void Postfix(AbstractMonster __instance, SpriteBatch sb)
        {
            //Adding reticle to object on hovering it
            if (ChatConsole.visible && (__instance.hb.justHovered || __instance.hb.hovered)) {
                // Same save, swap and restore as for the player, applied to monsters.
                Color tmp = Reflection.getFieldValue("reticleColor", __instance);
                Color cpy = ChatConsole.flagReticleColor.cpy();

                cpy.a = tmp.a;
                Reflection.setFieldValue("reticleColor", __instance, cpy);
                __instance.renderReticle(sb);
                Reflection.setFieldValue("reticleColor", __instance, tmp);
            }
        }
    }

    @SpirePatch2(clz = CharacterEntity.class, method = "update")
    public static class AllyUpdate
    {
        public static void Postfix(CharacterEntity __instance)
        {
            if (ChatConsole.visible && (__instance.hb.justHovered || __instance.hb.hovered))
            {
                // Unlike the player and monster handlers, allies only accept the right click while
                // a run is in progress.
                if (InputHelper.justClickedRight && SpireHelp.Gameplay.IsInRun())
                {
                    String currMsg = ChatConsole.currentText;

                    if(!currMsg.endsWith(" "))
                    {
                        currMsg = currMsg + " ";
                    }

                    String color ="#g";

                    // The label comes from GetPlayerName rather than a name field, so each word is
                    // tagged with the ally's player name.
                    String[] splitName = __instance.GetPlayerName().split(" ");
                    for(int i=0; i<splitName.length; i++)
                    {
                        currMsg = currMsg + "{C" + SpireHelp.Gameplay.CreatureToUID(__instance) + ":"+color+splitName[i]+"C} ";
                    }

                    ChatConsole.instance.setText(currMsg);
                }
            }
        }
    }

    @SpirePatch2(clz = CharacterEntity.class, method = "render")
    public static class AllyRenderPatches
    {
        public static void Postfix(CharacterEntity __instance, SpriteBatch sb)
        {
            //Adding reticle to object on hovering it
            if (ChatConsole.visible && (__instance.hb.justHovered || __instance.hb.hovered)) {
                // Same reticle colour swap as for the player and monsters, applied to allies.
                Color tmp = Reflection.getFieldValue("reticleColor", __instance);
                Color cpy = ChatConsole.flagReticleColor.cpy();

                cpy.a = tmp.a;
                Reflection.setFieldValue("reticleColor", __instance, cpy);
                __instance.renderReticle(sb);
                Reflection.setFieldValue("reticleColor", __instance, tmp);
            }
        }
    }

    @SpirePatch2(clz = AbstractRelic.class, method = "update")
    public static class RelicUpdatePatcher
    {
        public static void Postfix(AbstractRelic __instance)
        {
            if (ChatConsole.visible && (__instance.hb.justHovered || __instance.hb.hovered))
            {
                if (InputHelper.justClickedRight)
                {
                    String currMsg = ChatConsole.currentText;

                    if(!currMsg.endsWith(" "))
                    {
                        currMsg = currMsg + " ";
                    }

                    // Relic tags use "{R ... R}" and an orange hex colour instead of a one-letter
                    // code.
                    String color = "#FF8C00";
                    String[] splitName = __instance.name.split(" ");
                    for(int i=0; i<splitName.length; i++)
                    {
                        // The relic is turned into a NetworkRelic and then a string for every
                        // word, so a three-word name serializes it three times into three tags
                        // with the same payload.
                        currMsg = currMsg + "{R" + SpireHelp.Util.ObjectToString(NetworkRelic.Generate(__instance)) + ":"+color+splitName[i]+"R} ";
                    }

                    ChatConsole.instance.setText(currMsg);
                }
            }
        }
    }

    @SpirePatch2(clz = AbstractRelic.class, method = "render", paramtypez={SpriteBatch.class})
    public static class RelicRendererPatcher
    {
        // Relics are drawn through three render paths, and each of the three is patched, so the
        // reticle appears wherever the relic is drawn.
        public static void Postfix(AbstractRelic __instance, SpriteBatch sb)
        {
            //Adding reticle to object on hovering it
            if (ChatConsole.visible && (__instance.hb.justHovered || __instance.hb.hovered))
                SpireHelp.Renderer.renderReticleOnObject(sb, Color.BLACK,  ChatConsole.flagReticleColor, __instance.hb);
        }
    }

    @SpirePatch2(clz = AbstractRelic.class, method = "render", paramtypez={SpriteBatch.class, boolean.class, Color.class})
    public static class RelicRenderer2Patcher
    {
        // Covers the overload that takes an extra boolean and Color; the patch declares only the
        // batch parameter it needs.
        public static void Postfix(AbstractRelic __instance, SpriteBatch sb)
        {
            //Adding reticle to object on hovering it
            if (ChatConsole.visible && (__instance.hb.justHovered || __instance.hb.hovered))
                SpireHelp.Renderer.renderReticleOnObject(sb, Color.BLACK,  ChatConsole.flagReticleColor, __instance.hb);

        }
    }

    @SpirePatch2(clz = AbstractRelic.class, method = "renderInTopPanel")
    public static class RelicRenderer3Patcher
    {
        /**
         * Covers relics drawn in the top panel.
         */
        public static void Postfix(AbstractRelic __instance, SpriteBatch sb)
        {
            //Adding reticle to object on hovering it
            if (ChatConsole.visible && (__instance.hb.justHovered || __instance.hb.hovered))
                SpireHelp.Renderer.renderReticleOnObject(sb, Color.BLACK,  ChatConsole.flagReticleColor, __instance.hb);

        }
    }

    @SpirePatch2(clz = AbstractBlight.class, method = "update")
    public static class BlightUpdatePatcher
    {
        public static void Postfix(AbstractBlight __instance)
        {
            if (ChatConsole.visible && (__instance.hb.justHovered || __instance.hb.hovered))
            {
                if (InputHelper.justClickedRight)
                {
                    String currMsg = ChatConsole.currentText;

                    if(!currMsg.endsWith(" "))
                    {
                        currMsg = currMsg + " ";
                    }

                    String color = "#6A00C6";
                    String[] splitName = __instance.name.split(" ");
                    for(int i=0; i<splitName.length; i++)
                    {
                        // Blights are wrapped with the NetworkBlight constructor rather than a
                        // Generate factory; the tag form is "{B ... B}" in purple.
                        currMsg = currMsg + "{B" + SpireHelp.Util.ObjectToString(new NetworkBlight(__instance)) + ":"+color+splitName[i]+"B} ";
                    }

                    ChatConsole.instance.setText(currMsg);
                }
            }

        }
    }

    @SpirePatch2(clz = AbstractBlight.class, method = "render", paramtypez={SpriteBatch.class})
    public static class BlightRendererPatcher
    {
        // Same reticle as for relics, on the single-batch render of a blight.
        public static void Postfix(AbstractBlight __instance, SpriteBatch sb)
        {
            //Adding reticle to object on hovering it
            if (ChatConsole.visible && (__instance.hb.justHovered || __instance.hb.hovered))
                SpireHelp.Renderer.renderReticleOnObject(sb, Color.BLACK,  ChatConsole.flagReticleColor, __instance.hb);
        }
    }

    @SpirePatch2(clz = AbstractBlight.class, method = "render", paramtypez={SpriteBatch.class, boolean.class, Color.class})
    public static class BlightRenderer2Patcher
    {
        // Covers the blight render overload with the extra boolean and Color.
        public static void Postfix(AbstractBlight __instance, SpriteBatch sb)
        {
            //Adding reticle to object on hovering it
            if (ChatConsole.visible && (__instance.hb.justHovered || __instance.hb.hovered))
                SpireHelp.Renderer.renderReticleOnObject(sb, Color.BLACK,  ChatConsole.flagReticleColor, __instance.hb);
        }
    }

    @SpirePatch2(clz = AbstractBlight.class, method = "renderInTopPanel")
    public static class BlightRenderer3Patcher
    {
        /**
         * Covers blights drawn in the top panel.
         */
        public static void Postfix(AbstractBlight __instance, SpriteBatch sb)
        {
            //Adding reticle to object on hovering it
            if (ChatConsole.visible && (__instance.hb.justHovered || __instance.hb.hovered))
                SpireHelp.Renderer.renderReticleOnObject(sb, Color.BLACK,  ChatConsole.flagReticleColor, __instance.hb);
        }
    }

    @SpirePatch2(clz = AbstractCard.class, method = "update")
    public static class CardUpdatePatcher
    {
        /**
         * Runs as a Prefix, so it reads the card's hovered state before this update's own hover
         * handling runs.
         */
        public static void Prefix(AbstractCard __instance)
        {
            // Reads the card's private "hovered" field through reflection instead of hb.hovered;
            // the value is unboxed to boolean, so a null result would throw.
            if (ChatConsole.visible && (boolean) Reflection.getFieldValue("hovered", __instance))
            {
                if (InputHelper.justClickedRight)
                {
                    String currMsg = ChatConsole.currentText;

                    if(!currMsg.endsWith(" "))
                    {
                        currMsg = currMsg + " ";

                    }

                    String color = "#D3D3D3";
                    String[] splitName = __instance.name.split(" ");
                    for(int i=0; i<splitName.length; i++)
                    {
                        // Card tags use "{A ... A}" in light grey, with a NetworkCard payload
                        // built separately for each word of the name.
                        currMsg = currMsg + "{A" + SpireHelp.Util.ObjectToString(NetworkCard.Generate(__instance)) + ":"+color+splitName[i]+"A} ";
                    }

                    ChatConsole.instance.setText(currMsg);
                }
            }
        }
    }

    @SpirePatch2(clz = AbstractCard.class, method = "render", paramtypez={SpriteBatch.class})
    public static class CardRendererPatcher
    {
        // Uses the same reflected hovered field as the card update patch, so the reticle appears
        // exactly when a right click would add the card.
        public static void Postfix(AbstractCard __instance, SpriteBatch sb)
        {
            //Adding reticle to object on hovering it
            if (ChatConsole.visible && ((boolean) Reflection.getFieldValue("hovered", __instance)))
                SpireHelp.Renderer.renderReticleOnObject(sb, Color.BLACK,  ChatConsole.flagReticleColor, __instance.hb);
        }
    }
}
