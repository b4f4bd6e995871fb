/*
 * Adapts the Downfall Gremlins for networked play and keeps each remote player's visible gremlin
 * in step with the owner. When the local GremlinCharacter swaps body or becomes the Nob while
 * connected, a patch sends a change message carrying an asset folder and an animation name. On
 * receipt, the analyzer patch writes both values into the sender's NetworkGremlins entity, where
 * the SkindexGremlinsAtlasEntity getters expose them, and reloads the sender's skin if it is an
 * atlas gremlin skin. A further patch unlocks the glitch skin for the local player at embark.
 */
package lorbeDex.modcompat.downfall.characters;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.dungeons.AbstractDungeon;

import gremlin.characters.GremlinCharacter;
import gremlin.patches.GremlinEnum;

import skindex.modcompat.downfall.entities.player.SkindexGremlinsAtlasEntity;
import skindex.modcompat.downfall.skins.player.gremlins.GremlinsAtlasSkin;
import skindex.registering.SkindexRegistry;
import skindex.skins.player.PlayerSkin;

import lorbeDex.LorbeDexMod;
import lorbeDex.modcompat.downfall.skins.gremlins.GremlinsGhostSkin;
import lorbeDex.modcompat.downfall.skins.gremlins.GremlinsGlitchSkin;
import lorbeDex.modcompat.generic.energyorbs.CustomizableEnergyOrbCustom;
import lorbeDex.monsters.CharacterEntity;
import lorbeDex.monsters.playerChars.NetworkCharPreset;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PMessageAnalyzer;
import lorbeDex.network.P2P.P2PPlayer;
import lorbeDex.screens.lobby.MPLobbyScreen;
import lorbeDex.ui.elements.presets.Nameplate;
import lorbeDex.util.NetworkMessage;
import lorbeDex.util.TextureManager;
import lorbeDex.util.UIElements;

public class NetworkGremlins extends NetworkCharPreset implements SkindexGremlinsAtlasEntity {

    public static final String NAME = "GREMLINS";
    public static final AbstractPlayer.PlayerClass PLAYER_CLASS = GremlinEnum.GREMLIN;
    private static final String[] orbTextures = {
            "gremlinResources/images/char/orb/layer1.png",
            "gremlinResources/images/char/orb/layer2.png",
            "gremlinResources/images/char/orb/layer3.png",
            "gremlinResources/images/char/orb/layer4.png",
            "gremlinResources/images/char/orb/layer5.png",
            "gremlinResources/images/char/orb/layer6.png",
            "gremlinResources/images/char/orb/layer1d.png",
            "gremlinResources/images/char/orb/layer2d.png",
            "gremlinResources/images/char/orb/layer3d.png",
            "gremlinResources/images/char/orb/layer4d.png",
            "gremlinResources/images/char/orb/layer5d.png"};

    /**
     * Request key shared by the two sending patches and the receiving patch; both sides must use
     * the same string for messages to match.
     */
    private static String request_changeGremlin = "downfall_gremlinsChange";

    /**
     * currentGremlin and currentAnimation stay null until a change message for this entity
     * arrives; in this class only AnimationPatcher writes them.
     */
    public String currentGremlin;
    public String currentAnimation;

    public NetworkGremlins() {
        // Unlike the other presets, the GremlinCharacter is built from a name alone, with no
        // player class passed in.
        super(new GremlinCharacter("GREMLINS"));
        energyOrb = new CustomizableEnergyOrbCustom(orbTextures, "gremlinResources/images/char/orb/vfx.png", null);
        lobbyScale = 2f;
    }

    @Override
    public PlayerSkin GetGhostSkin() {
        return SkindexRegistry.getPlayerSkinByClassAndId(GremlinEnum.GREMLIN, GremlinsGhostSkin.SkinData.ID);
    }

    @Override
    public String getCurrentGremlin() {
        return currentGremlin;
    }

    @Override
    public String getCurrentGremlinAnimation() {
        return currentAnimation;
    }

    @Override
    public CharacterEntity CreateNew() {
        return new NetworkGremlins();
    }

    @Override
    public Texture GetNameplateIcon(String nameplate) {
        return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/downfall_gremlins/" + nameplate + ".png");
    }

    @Override
    public Texture GetDefaultIcon() {
        return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/downfall_gremlins/" + "default" + ".png");
    }

    @Override
    public Color GetCharColor() {
        return Color.RED;
    }

    @Override
    public Texture GetWhiteSpecialIcon() {
        return TextureManager.getTexture("lorbeDexResources/images/ui/modcompat/charicons/downfall_gremlins/whiteSpecial.png");
    }

    @Override
    public Nameplate GetNameplateUnlock() {
        return UIElements.Nameplates.reward_gremlins;
    }

    @Override
    public String GetThreeLetterID() {
        return "DGM";
    }

    public static class Patches {

        @SpirePatch(clz = LorbeDexMod.class, method = "RegisterModdedChars", optional = true, requiredModId = "downfall")
        public static class Insert {

            public static void Postfix() {
                LorbeDexMod.allCharacterEntities.put(GremlinEnum.GREMLIN, new NetworkGremlins());
            }

        }

        @SpirePatch2(clz = GremlinCharacter.class, method = "swapBody", optional = true, requiredModId = "downfall")
        public static class ReloadAnimPatcher {

            public static void Postfix(GremlinCharacter __instance, String assetFolder, String animationName) {
                // The message is sent only if AbstractDungeon.player is this exact instance, so a
                // swap on any other GremlinCharacter, such as the one wrapped inside each
                // NetworkGremlins, sends nothing.
                if (LorbeDexMod.isConnected && AbstractDungeon.player != null && AbstractDungeon.player.equals(__instance))
                    P2PManager.SendData(request_changeGremlin, assetFolder, animationName);
            }

        }

        @SpirePatch(clz = GremlinCharacter.class, method = "becomeNob", optional = true, requiredModId = "downfall")
        public static class BecomeNobPatcher {

            public static void Postfix(GremlinCharacter __instance) {
                // Becoming the Nob sends the fixed pair "nob" and "animation", so receivers always
                // get the same two-slot payload as from a body swap.
                if (LorbeDexMod.isConnected && AbstractDungeon.player != null && AbstractDungeon.player.equals(__instance))
                    P2PManager.SendData(request_changeGremlin, "nob", "animation");
            }

        }


        @SpirePatch2(clz = P2PMessageAnalyzer.class, method = "AnalyzeMessage", optional = true, requiredModId = "downfall")
        public static class AnimationPatcher {

            /**
             * This Postfix runs after every analyzed message, so it filters on the request key and
             * leaves every other request alone.
             */
            public static void Postfix(NetworkMessage data) {
                String request = data.request;
                Object object = data.object;
                Integer senderID = data.senderID;

                if (request.equals(request_changeGremlin)) {
                    // The payload is cast to an Object[] of two Strings in send order: slot 0 is
                    // the gremlin or asset folder and slot 1 is the animation.
                    Object[] params = (Object[]) object;
                    String gremlin = (String) params[0];
                    String animation = (String) params[1];

                    // Update their .currentGremlin
                    P2PPlayer sender = P2PManager.GetPlayer(senderID);

                    // An unknown sender ID gives null and the message is dropped; a sender whose
                    // entity is not a NetworkGremlins is skipped as well.
                    if (sender != null) {

                        CharacterEntity senderEntity = sender.GetEntity();
                        if (senderEntity instanceof NetworkGremlins) {

                            ((NetworkGremlins) senderEntity).currentGremlin = gremlin;
                            ((NetworkGremlins) senderEntity).currentAnimation = animation;

                            // Only atlas-based gremlin skins are reloaded so the new body shows;
                            // with any other skin the fields are still updated but nothing is
                            // reloaded.
                            if(sender.GetSkin() instanceof GremlinsAtlasSkin)
                            {
                                sender.GetSkin().loadOnEntity(senderEntity);
                            }
                        }
                    }
                }
            }
        }

        @SpirePatch2(clz = MPLobbyScreen.class, method = "Embark", optional = true, requiredModId = "downfall")
        public static class GremlinGlitchSkinUnlocker {

            /**
             * Runs after the lobby Embark. If the local player's selected skin is the glitch skin
             * and canUse is false, it gets unlocked; any other skin, or an already usable one, is
             * left unchanged.
             */
            public static void Postfix() {
                P2PPlayer self = P2PManager.GetSelf();
                if (self != null && self.GetSkin() instanceof GremlinsGlitchSkin && !self.GetSkin().canUse())
                    self.GetSkin().unlock();
            }
        }
    }


}
