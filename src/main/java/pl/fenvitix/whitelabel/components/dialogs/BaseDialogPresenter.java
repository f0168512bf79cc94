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
    }

    @Override
    public boolean isShowing() {
        return dialog != null;
    }

    @Override
    public void dismiss(boolean animate) {
        dialog.dismiss();
        dialog = null;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
