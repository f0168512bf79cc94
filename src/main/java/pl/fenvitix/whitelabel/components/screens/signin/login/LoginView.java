/*
 * Login page view. The constructor injects its presenter from the component found through
 * ServiceLocator. Attaching binds the layout and gives the view to the presenter, and detaching
 * takes it back. In the layout editor all of this is skipped.
 */
package pl.fenvitix.whitelabel.components.screens.signin.login;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.databinding.RestoreAccountBindingBase;
import pl.fenvitix.whitelabel.app.ServiceLocator;

public class LoginView extends FrameLayout {

    LoginPresenter presenter;
    RestoreAccountBindingBase binding;

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Throws ClassCastException if the located service is not a LoginScreenComponent.
        if (!isInEditMode()) ((LoginScreen.LoginScreenComponent) ServiceLocator.getService(context)).inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isInEditMode()) {
            // Bound before attachView, so the binding exists by the time the presenter receives
            // the view.
            binding = (RestoreAccountBindingBase) android.databinding.DataBindingUtil.bind(this);
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!isInEditMode()) presenter.detachView(this);
        super.onDetachedFromWindow();
    }

}
