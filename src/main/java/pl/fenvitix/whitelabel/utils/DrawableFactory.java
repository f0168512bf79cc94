/*
 * Builds StateListDrawables that show one look in the normal state and a second look when the view
 * is pressed, selected or checked. The icon variants load resources and tint them through the
 * support-library compat wrappers. The rounded and stroked variants draw plain rectangles with
 * GradientDrawable. Each call builds its own drawables, so views styled by separate calls do not
 * share state.
 */
package pl.fenvitix.whitelabel.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public final class DrawableFactory {

    /**
     * Uses one resource for both states, so only the two colours tell the states apart.
     */
    public static Drawable createStateDrawable(Context context, int resId, int normalColor, int tintColor) {
        return createTintedStateDrawable(context, resId, resId, normalColor, tintColor);
    }

    public static Drawable createTintedStateDrawable(Context context, int normalResId, int tintResId, int normalColor, int tintColor) {
        Drawable tint = android.support.v4.content.ContextCompat.getDrawable(context, tintResId);
        Drawable normal = android.support.v4.content.ContextCompat.getDrawable(context, normalResId);
        // mutate() gives each drawable its own state before tinting; without it the two loads of
        // one resource, as in createStateDrawable, could share state and end up with the same
        // tint.
        Drawable tinted = android.support.v4.graphics.drawable.DrawableCompat.wrap(tint.mutate());
        Drawable normalTinted = android.support.v4.graphics.drawable.DrawableCompat.wrap(normal.mutate());
        android.support.v4.graphics.drawable.DrawableCompat.setTint(tinted, tintColor);
        android.support.v4.graphics.drawable.DrawableCompat.setTint(normalTinted, normalColor);
        StateListDrawable states = new StateListDrawable();
        // A StateListDrawable uses the first entry whose states all match, so the three tinted
        // entries come first and the empty set, which matches anything, must be added last as the
        // fallback.
        states.addState(new int[]{android.R.attr.state_pressed}, tinted);
        states.addState(new int[]{android.R.attr.state_selected}, tinted);
        states.addState(new int[]{android.R.attr.state_checked}, tinted);
        states.addState(new int[]{}, normalTinted);
        return states;
    }

    /**
     * radius goes to setCornerRadius in pixels; the two rectangles differ only in fill colour.
     */
    public static Drawable createRoundedStateDrawable(float radius, int normalColor, int tintColor) {
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setShape(GradientDrawable.RECTANGLE);
        normalDrawable.setCornerRadius(radius);
        normalDrawable.setColor(normalColor);

        GradientDrawable tintedDrawable = new GradientDrawable();
        tintedDrawable.setShape(GradientDrawable.RECTANGLE);
        tintedDrawable.setCornerRadius(radius);
        tintedDrawable.setColor(tintColor);

        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, tintedDrawable);
        states.addState(new int[]{android.R.attr.state_selected}, tintedDrawable);
        states.addState(new int[]{android.R.attr.state_checked}, tintedDrawable);
        states.addState(new int[]{}, normalDrawable);
        return states;
    }

    /**
     * px is the stroke width for both states; the normal and the tinted state each get their own
     * fill colour and their own stroke colour.
     */
    public static Drawable createStrokedStateDrawable(float radius, int px, int normalColor,int strokeNormalColor, int tintColor, int tintStrokeColor) {
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setShape(GradientDrawable.RECTANGLE);
        normalDrawable.setCornerRadius(radius);
        normalDrawable.setStroke(px, strokeNormalColor);
        normalDrawable.setColor(normalColor);

        GradientDrawable tintedDrawable = new GradientDrawable();
        tintedDrawable.setShape(GradientDrawable.RECTANGLE);
        tintedDrawable.setCornerRadius(radius);
        tintedDrawable.setStroke(px, tintStrokeColor);
        tintedDrawable.setColor(tintColor);

        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, tintedDrawable);
        states.addState(new int[]{android.R.attr.state_selected}, tintedDrawable);
        states.addState(new int[]{android.R.attr.state_checked}, tintedDrawable);
        states.addState(new int[]{}, normalDrawable);
        return states;
    }

    /**
     * Same as createStateDrawable; the message box presenter calls it under this name.
     */
    public static Drawable create(Context context, int resId, int normalColor, int tintColor) {
        return createStateDrawable(context, resId, normalColor, tintColor);
    }
}
