// Stand-in for the library's reflection helper: reads a field, static when given a class.
package dLib.util;

import java.lang.reflect.Field;

public class Reflection {
    @SuppressWarnings("unchecked")
    public static <T> T getFieldValue(String fieldName, Object source) {
        Class<?> c = source instanceof Class ? (Class<?>) source : source.getClass();
        for (; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return (T) f.get(source);
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
