/*
 * Serves as the root view of the VIP screen. It injects itself in the constructor, creates its
 * binding and attaches the presenter when added to a window, and detaches the presenter when
 * removed. In edit mode all three steps are skipped, so the layout can be previewed without a
 * component.
 */
package pl.fenvitix.whitelabel.components.screens.vip;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.databinding.VipBinding;
import pl.fenvitix.whitelabel.app.ServiceLocator;

public class VipView extends FrameLayout {
    VipBinding binding;

    VipPresenter presenter;

    public VipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            ((VipScreen.VipComponent) ServiceLocator.getService(context)).inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // The binding is created before attach so the presenter can reach view.binding when it
            // sets up the screen.
            binding = DataBindingUtil.bind(this);
            presenter.attach(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            // Detaching on every window removal pairs each attach with a detach.
            presenter.detach(this);
        }
    }

}
