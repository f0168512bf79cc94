/*
 * Runtime-retained annotation for types, carrying one int value that code can read back through
 * reflection.
 */
package pl.fenvitix.whitelabel.components;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface ScreenLayout {
    int value();
}
