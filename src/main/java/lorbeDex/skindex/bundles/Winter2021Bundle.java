/*
 * Declares the "WINTER2021" bundle, passing its id and reward description to the base Bundle.
 */
package lorbeDex.skindex.bundles;

import skindex.bundles.Bundle;

public class Winter2021Bundle extends Bundle {
    public static String bundleId = "WINTER2021";
    public Winter2021Bundle(){
        super(bundleId, "This item was a reward for playing during Winter 2021");
    }
}
