// Stand-in for the mod loader's enum annotation: the loader adds a constant of the field's name to the field's enum and stores it there.
package com.evacipated.cardcrawl.modthespire.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This stub has no name element, unlike ModTheSpire, where name() can set the constant's name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SpireEnum {
}
