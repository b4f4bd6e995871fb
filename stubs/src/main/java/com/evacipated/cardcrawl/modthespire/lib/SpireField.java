// Stand-in for the mod loader's added field: a value kept for each object of a class, starting from a default.
package com.evacipated.cardcrawl.modthespire.lib;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

public class SpireField<T> {
    private final Supplier<T> defaultValue;
    /**
     * Values are keyed by equals in a weak map, unlike ModTheSpire, which adds a real field to
     * each object.
     */
    private final Map<Object, T> values = Collections.synchronizedMap(new WeakHashMap<>());

    public SpireField(Supplier<T> defaultValue) {
        this.defaultValue = defaultValue;
    }

    public T get(Object instance) {
        return values.computeIfAbsent(instance, k -> defaultValue.get());
    }

    public void set(Object instance, T value) {
        values.put(instance, value);
    }
}
