package pl.fenvitix.whitelabel.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DensityUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * getDensity(context));
    }

    private static float getDensity(Context context) {
        // Uses horizontal dpi over the 160 baseline, so an xdpi of 320 gives a factor of 2.
        return context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
    }
}
