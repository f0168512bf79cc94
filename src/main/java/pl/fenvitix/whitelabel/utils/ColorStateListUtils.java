package pl.fenvitix.whitelabel.utils;

import android.content.res.ColorStateList;

/**
 * The name SearchFilterDialog uses for ColorStates.
 */
public final class ColorStateListUtils {

    private ColorStateListUtils() {
    }

    /**
     * Same as ColorStates.createColorStateList.
     */
    public static ColorStateList create(int defaultColor, int pressedColor, int disabledColor) {
        return ColorStates.createColorStateList(defaultColor, pressedColor, disabledColor);
    }
}
