/*
 * Restyles a Snackbar with the app's accent background and primary_dark action and message text,
 * and provides an equality helper that accepts nulls.
 */
package pl.fenvitix.whitelabel.utils;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import pl.fenvitix.czater.R;

public class SnackbarStyler {
    public static boolean equalsSafe(Object first, Object second) {
        // The same reference, including both null, gives true; otherwise first must be non-null
        // and its equals decides, so equalsSafe(null, "a") is false.
        return first == second || first != null && first.equals(second);
    }

    public static void styleSnackbar(Snackbar snackbar, Context context) {
        View snackbarLayout = snackbar.getView();
        snackbarLayout.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(context, R.color.accent));
        snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.primary_dark));

        // The message TextView is found through the snackbar_text id taken from com.firebase.ui.R.
        TextView tv = (TextView) snackbarLayout.findViewById(com.firebase.ui.R.id.snackbar_text);
        tv.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.primary_dark));
    }

    /**
     * Same as equalsSafe; the conversation presenters call it under this name.
     */
    public static boolean areEqual(Object first, Object second) {
        return equalsSafe(first, second);
    }
}
