/*
 * Declares the "GHOST" bundle by handing its id and unlock description to the base Bundle.
 */
package lorbeDex.skindex.bundles;

import skindex.bundles.Bundle;

public class GhostBundle extends Bundle {
    public static String bundleId = "GHOST";
    public GhostBundle(){
        super(bundleId, "This item is unlocked by completing the Sea of Ghosts achievement");
    }
}
