// Stand-in for the mod loader's second patch annotation: the patch's parameters bind by name (__instance, the target's parameter names, ___field).
package com.evacipated.cardcrawl.modthespire.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SpirePatch2 {

    Class<?> clz() default void.class;
    String cls() default "";
    String method();
    Class<?>[] paramtypez() default {void.class};
    String requiredModId() default "";
    boolean optional() default false;
}
