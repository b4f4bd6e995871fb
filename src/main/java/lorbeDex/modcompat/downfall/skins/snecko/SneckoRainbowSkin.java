/*
 * Defines a free Snecko skin whose tint cycles through hues. Each update rotates the skin's render
 * colour in hue, and a patch on AbstractPlayer.render puts that colour into the Snecko's tint only
 * while it renders. Prefix saves the player's own tint colour in a static field and Postfix
 * restores it, so the two run as a pair around each render.
 */
package lorbeDex.modcompat.downfall.skins.snecko;

import com.badlogic.gdx.graphics.Color;
import com.evacipated.cardcrawl.modthespire.lib.SpirePatch2;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.core.AbstractCreature;

import skindex.SkindexGame;
import skindex.skins.player.PlayerAtlasSkin;
import skindex.skins.player.PlayerAtlasSkinData;
import skindex.skins.player.PlayerSkin;
import skindex.unlockmethods.FreeUnlockMethod;

import sneckomod.TheSnecko;

import lorbeDex.LorbeDexMod;
import lorbeDex.network.objects.other.NetworkColor;

public class SneckoRainbowSkin extends PlayerAtlasSkin {

    public SneckoRainbowSkin() {
        super(new SkinData());
        // Color.cpy() gives the skin its own instance instead of the shared libgdx constant; red
        // is also where the hue cycle starts.
        setRenderColor(Color.RED.cpy());
    }

    @Override
    public void update(AbstractCreature updateSource) {
        super.update(updateSource);
        // Shift the hue a little each frame to cycle through the colours
        float[] hsv = new NetworkColor(renderColor).toHSV();
        // Saturation and value are forced to 1 whatever the current colour holds, and the hue
        // grows by 0.002 per update, so 500 updates move it by 1.0.
        renderColor = NetworkColor.fromHSV(hsv[0] + 0.002f, 1f, 1f).ToStandard();
    }

    public static class SkinData extends PlayerAtlasSkinData {
        public static String ID = "RAINBOW";

        public SkinData() {
            atlasUrl = "sneckomodResources/images/char/skeleton.atlas";
            skeletonUrl = "sneckomodResources/images/char/skeleton.json";
            resourceDirectoryUrl = "lorbeDexResources/images/ui/modcompat/charskins/downfall_snecko/rainbow/";

            id = ID;
            tracker = LorbeDexMod.getModID();
            name = "Rainbow";
            invertedSkeletonScale = 1.2f;
            unlockMethod = FreeUnlockMethod.methodId;
            playerClass = TheSnecko.Enums.THE_SNECKO.name();
        }
    }

    public static class Patches
    {
        // Swaps the player's tint for the skin colour during rendering and restores it afterwards
        @SpirePatch2(clz = AbstractPlayer.class, method="render", requiredModId = "downfall", optional = true)
        public static class ApplySkin
        {
            /**
             * Holds a value only between a Prefix that swapped the tint and the Postfix that
             * follows it.
             */
            private static Color oldColor;

            public static void Prefix(AbstractPlayer __instance){
                PlayerSkin currentSkin = SkindexGame.getActivePlayerSkin();

                if(__instance instanceof TheSnecko && currentSkin instanceof SneckoRainbowSkin){
                    oldColor = __instance.tint.color;
                    __instance.tint.color = currentSkin.renderColor;
                }
            }

            public static void Postfix(AbstractPlayer __instance){
                if(__instance instanceof TheSnecko && oldColor != null){
                    __instance.tint.color = oldColor;
                    // Clearing it stops a later render, after the active skin has changed, from
                    // restoring a stale colour.
                    oldColor = null;
                }
            }

        }

    }

}
