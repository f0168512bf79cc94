/*
 * A FrameLayout page item that gets its presenter injected at construction, binds its layout and
 * attaches to the presenter when added to a window, and detaches when removed. Each of these steps
 * is skipped in edit mode, where no injection happens.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.profileform;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.ProfileFormBaseBinding;

public class ProfileFormView extends FrameLayout implements ScreenPagerAdapter.ItemWrapper {

    ProfileFormPresenter presenter;
    ProfileFormPane item;
    ProfileFormBaseBinding binding;

    public ProfileFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            ((ProfileFormPane.ProfileFormComponent) ServiceLocator.getService(context)).inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // The binding is rebuilt on every attach.
            binding = (ProfileFormBaseBinding) android.databinding.DataBindingUtil.bind(this);
            // The binding is assigned first, so it is already set if the presenter reads it while
            // attaching.
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            // This pairs with the attachView call made in onAttachedToWindow.
            presenter.detachView(this);
        }
    }

    public ProfileFormPresenter getPresenter() {
        return presenter;
    }

    @Override
    public Object getItem() {
        // This is the pane item for ScreenPagerAdapter, and it is null unless the field was set.
        return item;
    }
}
