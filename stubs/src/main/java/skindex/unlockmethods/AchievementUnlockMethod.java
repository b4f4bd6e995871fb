// Stand-in for the skin mod's achievement unlock method: usable once earned.
package skindex.unlockmethods;

public class AchievementUnlockMethod extends UnlockMethod {
    public static String methodId = "ACHIEVEMENT";

    public AchievementUnlockMethod() {
        super(methodId);
    }
}
