// Stand-in for the skin mod's bundle: a set of items unlocked together, known by its id.
package skindex.bundles;

public class Bundle {
    public String id;
    public String description;

    public Bundle(String id, String description) {
        this.id = id;
        this.description = description;
    }
}
