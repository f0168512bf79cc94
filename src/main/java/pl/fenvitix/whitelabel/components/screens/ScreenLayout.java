/*
 * Runtime-kept annotation for types that carries an integer layout resource id, with a fixed
 * default.
 */
package pl.fenvitix.whitelabel.components.screens;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ScreenLayout {
    int layoutId() default 2131820744;
}
