/*
 * Frame layout for the transparent pane that injects itself through the service locator when
 * constructed, attaches its presenter when added to a window and detaches it when removed. Edit
 * mode skips injection and attachment so layout previews work. It binds no layout, and getItem
 * exposes the injected item to the pager adapter.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.transparent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.app.ServiceLocator;

public class TransparentView extends FrameLayout implements ScreenPagerAdapter.ItemWrapper {

    TransparentPresenter presenter;

    TransparentItem item;

    public TransparentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            TransparentItem.TransparentInjector injector = ServiceLocator.getService(context);
            injector.inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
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
