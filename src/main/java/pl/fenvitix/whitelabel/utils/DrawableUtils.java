package pl.fenvitix.whitelabel.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The name SearchFilterDialog uses for DrawableFactory's state drawables.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * Same as DrawableFactory.createTintedStateDrawable.
     */
    public static Drawable createStateDrawable(Context context, int normalResId, int tintResId, int normalColor, int tintColor) {
        return DrawableFactory.createTintedStateDrawable(context, normalResId, tintResId, normalColor, tintColor);
    }
}
