// Stand-in for the mod loader's patch annotation: the patch's methods bind by position, the instance first.
package com.evacipated.cardcrawl.modthespire.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SpirePatch {
    String CONSTRUCTOR = "<ctor>";

    Class<?> clz() default void.class;
    String cls() default "";
    String method();
    Class<?>[] paramtypez() default {void.class};
    String requiredModId() default "";
    boolean optional() default false;
}
