/*
 * Frame layout for the VIP pane that injects itself through the service locator when constructed.
 * On attach it binds its hex-image layout and then attaches its presenter, and on detach it
 * detaches the presenter. Edit mode skips every step so previews work, and getItem exposes the
 * injected item to the pager adapter.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.vip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.HexImageOnlyBindingBase;

public class VipImageView extends FrameLayout implements ScreenPagerAdapter.ItemWrapper {

    /**
     * Null until first attach; VipPresenter reads its hexImageView.
     */
    HexImageOnlyBindingBase binding;
    VipPresenter presenter;

    VipItem item;

    public VipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            VipItem.VipInjector injector = ServiceLocator.getService(context);
            injector.inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Bound before attach, so the presenter can use binding as soon as it is attached.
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
