/*
 * Custom LinearLayout hosting the restore screen: its constructor injects the presenter from the
 * component that ServiceLocator returns. Attaching to the window binds the layout and hands the
 * view to the presenter; detaching hands it back. In layout-editor preview (isInEditMode) all of
 * this is skipped.
 */
package pl.fenvitix.whitelabel.components.screens.restoreaccount;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.fenvitix.whitelabel.databinding.RestoreAccountBinding;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public class RestoreAccountView extends LinearLayout implements AnalyticsTracker.Screen {
    RestoreAccountPresenter presenter;

    RestoreAccountBinding binding;


    public RestoreAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            ((RestoreAccountModule.RestoreAccountComponent) ServiceLocator.getService(context)).inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // The binding is set before attach, so view.binding is in place when the presenter
            // uses it.
            binding = (RestoreAccountBinding) android.databinding.DataBindingUtil.bind(this);
            presenter.attach(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            presenter.detach(this);
        }
    }

    @Override
    public String getScreenName() {
        // Fixed name this screen reports to analytics.
        return "Ekran Odzyskaj profil";
    }
}
