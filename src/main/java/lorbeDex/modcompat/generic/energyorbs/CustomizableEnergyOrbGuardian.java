/*
 * Builds the Guardian's orb by passing its eleven image paths (six lit layers, then five dimmed
 * ones) and its glow to the customizable orb, where null keeps the default layer speeds.
 */
package lorbeDex.modcompat.generic.energyorbs;

/**
 * The Guardian's energy orb, from its own images.
 */
public class CustomizableEnergyOrbGuardian extends CustomizableEnergyOrbCustom
{
    private static final String ORB = "guardianResources/GuardianImages/char/orb/";

    public CustomizableEnergyOrbGuardian()
    {
        super(new String[]{ORB + "layer1.png", ORB + "layer2.png", ORB + "layer3.png", ORB + "layer4.png", ORB + "layer5.png", ORB + "layer6.png",
                ORB + "layer1d.png", ORB + "layer2d.png", ORB + "layer3d.png", ORB + "layer4d.png", ORB + "layer5d.png"}, ORB + "vfx.png", null);
    }
}
