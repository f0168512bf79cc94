/*
 * Builds a ColorStateList for widget tints in which the disabled state outranks checked and
 * pressed, and those two share one colour.
 */
package pl.fenvitix.whitelabel.utils;

import android.content.res.ColorStateList;

public final class ColorStates {

    public static ColorStateList createColorStateList(int defaultColor, int pressedColor, int disabledColor) {
        // Rows are matched top to bottom and the first hit wins, so a view that is disabled but
        // checked gets disabledColor; the empty row matches everything and must stay last.
        int[][] states = new int[][]{
                {-android.R.attr.state_enabled},
                {android.R.attr.state_checked},
                {android.R.attr.state_pressed},
                {}
        };

        int[] colors = new int[]{
                disabledColor,
                pressedColor,
                pressedColor,
                defaultColor
        };

        return new ColorStateList(states, colors);
    }
}
