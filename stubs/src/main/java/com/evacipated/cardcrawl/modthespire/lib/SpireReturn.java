// Stand-in for the mod loader's prefix result: Continue() runs the patched method, Return(..) ends it with that value.
package com.evacipated.cardcrawl.modthespire.lib;

public class SpireReturn<T> {
    private final boolean returning;
    private final T value;

    private SpireReturn(boolean returning, T value) {
        this.returning = returning;
        this.value = value;
    }

    public static <T> SpireReturn<T> Continue() {
        return new SpireReturn<>(false, null);
    }

    public static <T> SpireReturn<T> Return() {
        return new SpireReturn<>(true, null);
    }

    public static <T> SpireReturn<T> Return(T value) {
        return new SpireReturn<>(true, value);
    }

    public boolean isPresent() {
        return returning;
    }

    public T get() {
        return value;
    }
}
