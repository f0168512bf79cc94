/*
 * Layout root for the VIP activity. The constructor injects its presenter from the
 * VipActivityComponent reached through the Context. The view attaches to that presenter on
 * entering a window and detaches on leaving. In edit mode every step is skipped, so previews never
 * reach the component service or the presenter.
 */
package pl.fenvitix.whitelabel.activity.vip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.di.ComponentService;

public class VipActivityView extends FrameLayout {

    VipPresenter presenter;

    public VipActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            ((VipActivity.VipActivityComponent) ComponentService.getService(context)).inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode())
            presenter.attachView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode())
            presenter.detachView(this);
    }
}
