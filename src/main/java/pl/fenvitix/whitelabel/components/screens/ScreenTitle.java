package pl.fenvitix.whitelabel.components.screens;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import pl.fenvitix.czater.R;

/**
 * Title of a screen shown as a tab or pager page; R.string.empty means no title.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ScreenTitle {
    int titleId() default R.string.empty;
}
