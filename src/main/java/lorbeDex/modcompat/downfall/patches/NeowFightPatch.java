/*
 * Adds a monster that another player reports as spawned to the local Neow boss fight, so both
 * screens show the same enemies. It acts only when the sender is a known player and is in the same
 * room and action, with monsters present. A monster whose unique id is already in the room is
 * ignored.
 */
package lorbeDex.modcompat.downfall.patches;

import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;
import com.megacrit.cardcrawl.monsters.AbstractMonster;

import downfall.monsters.NeowBoss;

import java.util.ArrayList;

import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PMessageAnalyzer;
import lorbeDex.network.P2P.P2PPlayer;
import lorbeDex.network.P2P.P2PRequests;
import lorbeDex.network.objects.entities.NetworkMonster;
import lorbeDex.network.objects.rooms.NetworkLocation;
import lorbeDex.patches.monsters.MonsterFieldPatches;
import lorbeDex.util.NetworkMessage;
import lorbeDex.util.SpireHelp;

public class NeowFightPatch {

    @SpirePatch2(clz = P2PMessageAnalyzer.class, method = "AnalyzeMessage", requiredModId = "downfall", optional = true)
    public static class NeowFightRez {
        public static void Postfix(NetworkMessage data) {
            P2PPlayer p = P2PManager.GetPlayer(data.senderID);
            // Messages from senders unknown to P2PManager are dropped.
            if (p == null) return;

            if (data.request.equals(P2PRequests.monsterSpawned)) {
                // The payload is a two-element array: the sender's location first, then the
                // spawned monster.
                Object[] dataIn = (Object[])data.object;

                NetworkLocation l = (NetworkLocation)dataIn[0];
                NetworkMonster m = (NetworkMonster)dataIn[1];

                if(l.IsSameAsCurrentRoomAndAction() && SpireHelp.Gameplay.AreMonstersPresent()) {
                    ArrayList<AbstractMonster> roomMonsters = AbstractDungeon.getMonsters().monsters;
                    // A NeowBoss as the first room monster is what marks this as the Neow fight;
                    // any other encounter is left alone.
                    if (!roomMonsters.isEmpty() && roomMonsters.get(0) instanceof NeowBoss) {
                        for(AbstractMonster roomMonster : roomMonsters){
                            // Matching by unique id stops a repeated message from adding the same
                            // monster twice.
                            String monsterId = MonsterFieldPatches.MonsterFieldPatcher.uniqueID.get(roomMonster);
                            if(monsterId.equals(m.uniqueID))
                                return;
                        }
                        AbstractMonster monster = m.ToStandard();
                        // If ToStandard yields null, no monster is added.
                        if (monster != null)
                            AbstractDungeon.getCurrRoom().monsters.monsters.add(monster);
                    }
                }
            }
        }
    }
}
