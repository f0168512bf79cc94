package pl.fenvitix.whitelabel.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DensityUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * getDensity(context));
    }

    private static float getDensity(Context context) {
        // Uses logical density dpi over the 160 baseline, so a densityDpi of 320 gives a factor of 2.
        return context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
    }
}
