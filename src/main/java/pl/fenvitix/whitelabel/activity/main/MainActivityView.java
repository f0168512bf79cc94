/*
 * Root layout of the main activity. It injects itself from the component in its context when
 * constructed, binds its layout and hands itself to the presenter on attach, and releases itself
 * on detach. `binding` is set before `takeView` because the presenter reads `view.binding` when it
 * builds its panes. Edit mode skips all injection and binding.
 */
package pl.fenvitix.whitelabel.activity.main;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.MainActivityBinding;

public class MainActivityView extends LinearLayout {

    MainActivityPresenter presenter;
    MainActivityBinding binding;

    public MainActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            MainActivity.MainActivityComponent component =
                    (MainActivity.MainActivityComponent) ServiceLocator.getService(context);
            component.injectView(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            binding = (MainActivityBinding) android.databinding.DataBindingUtil.bind(this);
            presenter.takeView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            presenter.dropView(this);
        }
    }
}
