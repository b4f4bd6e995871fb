package lorbeDex.network.P2P;

import lorbeDex.network.objects.rooms.NetworkLocation;
import lorbeDex.other.RoomDataManager;
import lorbeDex.patches.network.CreatureSyncPatches;
import lorbeDex.screens.lobby.MPLobbyScreen;
import lorbeDex.util.NetworkMessage;

/**
 * Applies what another player sent. Mods act on their own messages by patching AnalyzeMessage.
 */
public class P2PMessageAnalyzer
{
    public static void AnalyzeMessage(NetworkMessage data)
    {
        P2PPlayer sender = P2PManager.GetPlayer(data.senderID);
        if (sender == null)
        {
            return;
        }

        if (data.request.equals(P2PRequests.changedPlayerData))
        {
            P2PPlayer changed = (P2PPlayer) data.object;
            changed.id = data.senderID;
            P2PManager.players.set(P2PManager.players.indexOf(sender), changed);
        }
        else if (data.request.equals(P2PRequests.playerGold))
        {
            sender.gold = (int) data.object;
        }
        else if (data.request.equals(P2PRequests.playerExtraData))
        {
            Object[] values = (Object[]) data.object;
            sender.extraData.setExtraData((String) values[0], values[1]);
            P2PCallbacks.OnPlayerExtraDataChanged(sender, (String) values[0]);
        }
        else if (data.request.equals(P2PRequests.playerTradeStatus))
        {
            sender.tradingStatus = (P2PPlayer.TradingStatus) ((Object[]) data.object)[0];
        }
        else if (data.request.equals(P2PRequests.embark))
        {
            P2PManager.data = (P2PClientData) data.object;
            MPLobbyScreen.Embark();
        }
        else if (data.request.equals(P2PRequests.creatureSync))
        {
            CreatureSyncPatches.ApplyState(sender, (Object[]) data.object);
        }
        else if (data.request.equals(P2PRequests.roomData))
        {
            Object[] values = (Object[]) data.object;
            RoomDataManager.Put((NetworkLocation) values[0], (RoomDataManager.StorageFloor) values[1]);
        }
    }
}
