/*
 * Declares the "CELEBRATION_100K" bundle, passing its id and reward description to the base
 * Bundle.
 */
package lorbeDex.skindex.bundles;

import skindex.bundles.Bundle;

public class Celebration100KBundle extends Bundle {
    public static String bundleId = "CELEBRATION_100K";
    public Celebration100KBundle(){
        super(bundleId, "This item is a reward for the 100k Player Celebration");
    }
}
