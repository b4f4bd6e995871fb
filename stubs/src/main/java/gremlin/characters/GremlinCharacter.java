// Stand-in for the Gremlins of the Downfall mod: the gremlin in front can be swapped, and can become the Nob.
package gremlin.characters;

import com.megacrit.cardcrawl.characters.AbstractPlayer;

import gremlin.patches.GremlinEnum;

public class GremlinCharacter extends AbstractPlayer {
    public String currentGremlin = "angry";
    public String currentAnimation = "animation";
    public boolean nob = false;

    public GremlinCharacter(String name) {
        super(name, GremlinEnum.GREMLIN);
    }

    public void swapBody(String assetFolder, String animationName) {
        currentGremlin = assetFolder;
        currentAnimation = animationName;
    }

    public void becomeNob() {
        nob = true;
        swapBody("nob", "animation");
    }
}
