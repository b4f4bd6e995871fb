/*
 * Declares the "PATREON" bundle, passing its id and unlock description to the base Bundle.
 */
package lorbeDex.skindex.bundles;

import skindex.bundles.Bundle;

public class PatreonBundle extends Bundle {
    public static String bundleId = "PATREON";
    public PatreonBundle(){
        super(bundleId, "This item is unlocked through Patreon");
    }
}
