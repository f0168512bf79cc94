package pl.fenvitix.whitelabel.components.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;

import f.c_2;
import f.d_2;

public abstract class BaseDialogPresenter< P extends Parcelable, R, D extends Dialog> implements c_2< P, R> {

    protected final Context context;

    protected D dialog;

    public BaseDialogPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void a(P data, boolean isTablet, final d_2< P, R> callback) {
        // Only one dialog at a time: a second call before dismissal throws. Subclasses call this
        // first and only then assign dialog.
        if (dialog != null) {
            throw new IllegalStateException("Already showing, can't alert " + data);
        }
    }

    @Override
    public boolean a() {
        return dialog != null;
    }

    @Override
    public void a(boolean animate) {
        dialog.dismiss();
        dialog = null;
    }

    @Override
    public Context b() {
        return context;
    }
}
