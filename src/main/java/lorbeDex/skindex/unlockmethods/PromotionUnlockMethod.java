package lorbeDex.skindex.unlockmethods;

import skindex.unlockmethods.UnlockMethod;

/**
 * Skins given out in promotions: usable once they, or one of their bundles, are unlocked.
 */
public class PromotionUnlockMethod extends UnlockMethod
{
    /**
     * The id this unlock method is registered under.
     */
    public static String methodId = "PROMOTION";

    public PromotionUnlockMethod()
    {
        super(methodId);
    }
}
