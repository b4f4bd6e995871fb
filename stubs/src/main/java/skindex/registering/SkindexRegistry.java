// Stand-in for the skin mod's registry: holds the bundles, unlock methods, trackers and skins that mods register, and finds them again.
package skindex.registering;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import java.util.ArrayList;
import java.util.HashMap;

import skindex.bundles.Bundle;
import skindex.skins.cards.CardSkin;
import skindex.skins.orb.OrbSkin;
import skindex.skins.player.PlayerSkin;
import skindex.trackers.SkinTracker;
import skindex.unlockmethods.AchievementUnlockMethod;
import skindex.unlockmethods.FreeUnlockMethod;
import skindex.unlockmethods.UnlockMethod;

public class SkindexRegistry {
    private static final HashMap<String, Bundle> bundles = new HashMap<>();
    private static final HashMap<String, UnlockMethod> unlockMethods = new HashMap<>();
    private static final HashMap<String, SkinTracker> trackers = new HashMap<>();
    private static final ArrayList<PlayerSkin> playerSkins = new ArrayList<>();
    private static final HashMap<String, CardSkin> cardSkins = new HashMap<>();
    private static final HashMap<String, OrbSkin> orbSkins = new HashMap<>();

    static {
        registerUnlockMethod(new FreeUnlockMethod());
        registerUnlockMethod(new AchievementUnlockMethod());
    }

    public static void registerBundle(Bundle bundle) {
        bundles.put(bundle.id, bundle);
    }

    public static Bundle getBundleById(String id) {
        return bundles.get(id);
    }

    public static void registerUnlockMethod(UnlockMethod method) {
        unlockMethods.put(method.id, method);
    }

    public static UnlockMethod getUnlockMethod(String id) {
        return unlockMethods.get(id);
    }

    public static void registerTracker(SkinTracker tracker) {
        trackers.put(tracker.id, tracker);
    }

    public static SkinTracker getTracker(String id) {
        return trackers.get(id);
    }

    public static void registerPlayerSkin(PlayerSkin skin) {
        playerSkins.add(skin);
    }

    public static PlayerSkin getPlayerSkinByClassAndId(AbstractPlayer.PlayerClass playerClass, String id) {
        for (PlayerSkin s : getPlayerSkinsByClass(playerClass)) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    public static ArrayList<PlayerSkin> getPlayerSkinsByClass(AbstractPlayer.PlayerClass playerClass) {
        ArrayList<PlayerSkin> found = new ArrayList<>();
        for (PlayerSkin s : playerSkins) {
            if (s.playerClass.equals(playerClass.name())) {
                found.add(s);
            }
        }
        return found;
    }

    public static void registerCardSkin(CardSkin skin) {
        cardSkins.put(skin.id, skin);
    }

    public static CardSkin getCardSkinById(String id) {
        return cardSkins.get(id);
    }

    public static void registerOrbSkin(OrbSkin skin) {
        orbSkins.put(skin.id, skin);
    }

    public static OrbSkin getOrbSkinById(String id) {
        return orbSkins.get(id);
    }
}
