/*
 * A custom layout that, outside the layout editor, injects its presenter from the screen
 * component, binds its views on attach and hands itself to the presenter on attach and detach.
 */
package pl.fenvitix.whitelabel.components.screens.signin.register;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.RegisterBinding;

public class RegisterView extends RelativeLayout {

  private static final String TAG = "RegisterView";

  RegisterPresenter presenter;

  RegisterBinding binding;

  public RegisterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The cast throws ClassCastException unless the service for this context is a
    // RegisterScreen.RegisterComponent.
    if (!isInEditMode()) ((RegisterScreen.RegisterComponent) ServiceLocator.getService(context)).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (isInEditMode()) return;
    binding = (RegisterBinding) android.databinding.DataBindingUtil.bind(this);
    presenter.attachView(this);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (isInEditMode()) return;
    presenter.detachView(this);
  }
}
