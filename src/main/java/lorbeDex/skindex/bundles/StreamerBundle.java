/*
 * Declares the "STREAMER" bundle, passing its id and unlock description to the base Bundle.
 */
package lorbeDex.skindex.bundles;

import skindex.bundles.Bundle;

public class StreamerBundle extends Bundle {
    public static String bundleId = "STREAMER";
    public StreamerBundle(){
        super(bundleId, "This item is unlocked by streaming/recording the game");
    }
}
