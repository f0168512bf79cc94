package pl.fenvitix.whitelabel.components.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;

import mortar.Popup;
import mortar.PopupPresenter;

public abstract class BaseDialogPresenter< P extends Parcelable, R, D extends Dialog> implements Popup< P, R> {

    protected final Context context;

    protected D dialog;

    public BaseDialogPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void show(P data, boolean isTablet, final PopupPresenter< P, R> callback) {
        // Only one dialog at a time: a second call before dismissal throws. Subclasses call this
        // first and only then assign dialog.
        if (dialog != null) {
            throw new IllegalStateException("Already showing, can't alert " + data);
        }
        showDialog(data, isTablet, callback);
        showMatching(data, isTablet, callback);
    }

    /**
     * Show hooks, run at the end of show, after the check above: the names some dialogs override
     * instead of show (each calls super first).
     */
    public void showDialog(P data, boolean isTablet, final PopupPresenter< P, R> callback) {
    }

    public void showMatching(P data, boolean isTablet, final PopupPresenter< P, R> callback) {
    }

    @Override
    public boolean isShowing() {
        return dialog != null;
    }

    @Override
    public void dismiss(boolean animate) {
        dialog.dismiss();
        dialog = null;
        dispose(animate);
    }

    /**
     * Dismiss hook, run at the end of dismiss: the name SetPasswordDialog overrides instead of
     * dismiss.
     */
    public void dispose(boolean animate) {
    }

    @Override
    public Context getContext() {
        return context;
    }
}
