/*
 * The local player's update postfix builds a state string and sends the state only when that
 * string changes. ApplyState writes a received state onto the teammate's entity and rebuilds its
 * powers with game actions blocked. The dungeon's update and render postfixes place, update and
 * draw each teammate's entity left of the local character.
 */
package lorbeDex.patches.network;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.evacipated.cardcrawl.modthespire.lib.SpireReturn;
import com.megacrit.cardcrawl.actions.GameActionManager;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.helpers.FontHelper;
import com.megacrit.cardcrawl.powers.AbstractPower;

import java.util.ArrayList;

import lorbeDex.LorbeDexMod;
import lorbeDex.monsters.CharacterEntity;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PPlayer;
import lorbeDex.network.P2P.P2PRequests;
import lorbeDex.network.objects.entities.NetworkPower;
import lorbeDex.util.Blacklist;

/**
 * Keeps the teammates' creatures in step: each player sends its health, block and powers when
 * they change, and the others show them on the teammate's entity beside their own character.
 */
public class CreatureSyncPatches
{
    /**
     * Off while a teammate's power is built here, so that building it queues no game action.
     */
    public static boolean addToGameActionManager = true;

    /**
     * What this player sent last in this session; a new session starts with none.
     */
    public static String lastSent;

    /**
     * While the flag is off, every addToBottom call is dropped, not only those from power
     * constructors, so it must be restored right after use.
     */
    @SpirePatch2(clz = GameActionManager.class, method = "addToBottom")
    public static class ActionFilterPatch
    {
        public static SpireReturn Prefix()
        {
            return addToGameActionManager ? SpireReturn.Continue() : SpireReturn.Return();
        }
    }

    @SpirePatch2(clz = AbstractPlayer.class, method = "update")
    public static class SendStatePatch
    {
        public static void Postfix(AbstractPlayer __instance)
        {
            // Only the dungeon's current player sends; any other AbstractPlayer passing through
            // update is ignored.
            if (!LorbeDexMod.isConnected || __instance != AbstractDungeon.player) return;

            ArrayList<NetworkPower> powers = new ArrayList<>();
            // The string sums up what is sent, e.g. 70/80/5/Strength2 for 70 of 80 health, 5 block
            // and 2 Strength; it is rebuilt each frame but sent only when it differs.
            StringBuilder state = new StringBuilder(__instance.currentHealth + "/" + __instance.maxHealth + "/" + __instance.currentBlock);
            for (AbstractPower p : __instance.powers)
            {
                // Blacklisted powers are neither sent nor part of the string, so a change to them
                // alone sends nothing.
                if (Blacklist.PowerAllowed(p))
                {
                    powers.add(new NetworkPower(p));
                    state.append("/").append(p.ID).append(p.amount);
                }
            }
            if (!state.toString().equals(lastSent))
            {
                lastSent = state.toString();
                P2PManager.SendData(P2PRequests.creatureSync, __instance.currentHealth, __instance.maxHealth, __instance.currentBlock, powers);
            }
        }
    }

    /**
     * Shows what a teammate sent on its entity.
     */
    @SuppressWarnings("unchecked")
    public static void ApplyState(P2PPlayer p, Object[] state)
    {
        CharacterEntity entity = p.GetEntity();
        if (entity == null) return;

        // The casts expect the order and types SendStatePatch sends: three ints, then an ArrayList
        // of NetworkPower.
        entity.currentHealth = (int) state[0];
        entity.maxHealth = (int) state[1];
        entity.currentBlock = (int) state[2];
        // Powers are replaced, not merged, so a power the teammate lost disappears here.
        entity.powers.clear();
        // The old value is restored in finally, so a nested call or a throwing constructor still
        // leaves the flag as it was.
        boolean previous = addToGameActionManager;
        addToGameActionManager = false;
        try
        {
            for (NetworkPower np : (ArrayList<NetworkPower>) state[3])
            {
                // The entity is passed as both source and target, so each power is built with the
                // entity as its owner.
                AbstractPower power = np.ToStandard(entity, entity);
                if (power != null) entity.powers.add(power);
            }
        }
        finally
        {
            addToGameActionManager = previous;
        }
    }

    private static ArrayList<CharacterEntity> Teammates()
    {
        ArrayList<CharacterEntity> teammates = new ArrayList<>();
        if (LorbeDexMod.isConnected)
        {
            for (P2PPlayer p : P2PManager.players)
            {
                // Entities that fail to build are left out, so the index used for spacing counts
                // only teammates that are shown.
                if (!p.id.equals(P2PManager.selfID) && p.GetEntity() != null) teammates.add(p.GetEntity());
            }
        }
        return teammates;
    }

    @SpirePatch2(clz = AbstractDungeon.class, method = "update")
    public static class UpdateTeammatesPatch
    {
        public static void Postfix()
        {
            if (AbstractDungeon.player == null) return;
            ArrayList<CharacterEntity> teammates = Teammates();
            for (int i = 0; i < teammates.size(); i++)
            {
                // Teammates line up left of the local player, 230 apart: with drawX 500 the first
                // stands at 270 and the second at 40.
                teammates.get(i).SetDrawPosition(AbstractDungeon.player.drawX - 230.0F * (i + 1), AbstractDungeon.player.drawY);
                teammates.get(i).update();
            }
        }
    }

    @SpirePatch2(clz = AbstractDungeon.class, method = "render")
    public static class RenderTeammatesPatch
    {
        public static void Postfix(SpriteBatch sb)
        {
            for (CharacterEntity e : Teammates())
            {
                e.render(sb);
                // Name, health and block (only when above zero) on one line, then one line per
                // power.
                StringBuilder text = new StringBuilder(e.GetPlayerName() + "  " + e.currentHealth + "/" + e.maxHealth + (e.currentBlock > 0 ? "  Block " + e.currentBlock : ""));
                for (AbstractPower p : e.powers)
                {
                    text.append("\n").append(p.name).append(" ").append(p.amount);
                }
                FontHelper.healthInfoFont.setColor(Color.WHITE);
                FontHelper.healthInfoFont.draw(sb, text.toString(), e.drawX - 100.0F, e.drawY - 10.0F);
            }
        }
    }
}
