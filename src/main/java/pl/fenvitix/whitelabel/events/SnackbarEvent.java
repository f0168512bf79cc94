package pl.fenvitix.whitelabel.events;

import android.view.View;

import pl.fenvitix.whitelabel.data.ButtonItem;

/**
 * A snackbar request. It is a ButtonItem, so the activity's ButtonItem subscription (which matches
 * subclasses too) shows it like any other snackbar.
 */
public class SnackbarEvent extends ButtonItem {

    public SnackbarEvent(String label) {
        super(label);
    }

    public SnackbarEvent(int labelResId) {
        super(labelResId);
    }

    /**
     * A text with an action button labelled by actionResId.
     */
    public SnackbarEvent(String label, int actionResId, View.OnClickListener clickListener) {
        super(label, actionResId, clickListener);
    }
}
