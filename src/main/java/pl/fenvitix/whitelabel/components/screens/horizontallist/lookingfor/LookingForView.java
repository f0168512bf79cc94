/*
 * Frame layout for the looking-for pane that injects itself through the service locator when
 * constructed. When attached to a window it binds its layout and then attaches its presenter, and
 * it detaches the presenter again when removed. In edit mode each of these steps is skipped, so
 * layout previews run without the injection graph. getItem exposes the injected item to the pager
 * adapter.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.lookingfor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.ImageOnlyBindingBase;

public class LookingForView extends FrameLayout implements ScreenPagerAdapter.ItemWrapper {

    /**
     * Stays null until the view is first attached to a window.
     */
    ImageOnlyBindingBase binding;
    LookingForPresenter presenter;

    LookingForItem item;

    public LookingForView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            LookingForItem.LookingForInjector injector = ServiceLocator.getService(context);
            injector.inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Binding comes before attach, so the presenter finds binding already set once it is
            // attached.
            binding = android.databinding.DataBindingUtil.bind(this);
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

    @Override public Object getItem() {
        return item;
    }
}
