/*
 * Reset-password layout that injects its presenter from the screen component found through
 * ServiceLocator when it is constructed. On attach it binds its layout and hands itself to the
 * presenter, and on detach it releases itself from the presenter.
 */
package pl.fenvitix.whitelabel.components.screens.signin.resetpw;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.ResetPwBinding;

public class ResetPwView extends RelativeLayout {

    private static final String TAG = "ResetPwView";

    ResetPwPresenter presenter;
    ResetPwBinding binding;

    public ResetPwView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((ResetPwScreen.ResetPwComponent) ServiceLocator.getService(context)).inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Bound before takeView, so the presenter can already use binding when it receives the
        // view.
        binding = (ResetPwBinding) android.databinding.DataBindingUtil.bind(this);
        presenter.takeView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }
}
