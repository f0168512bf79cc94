/*
 * Root view of the save-account screen: at construction it asks the component found through
 * ServiceLocator to inject its presenter, and while attached it binds its layout and hands itself
 * to that presenter.
 */
package pl.fenvitix.whitelabel.components.screens.saveaccount;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.databinding.SaveAccountBindingBase;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public class SaveAccountView extends FrameLayout implements AnalyticsTracker.Screen {

  SaveAccountPresenter presenter;
  SaveAccountBindingBase binding;

  public SaveAccountView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Skipped in layout editor previews. Otherwise the object ServiceLocator returns for this
    // context must be a SaveAccountComponent, or the cast throws.
    if (!isInEditMode()) {
      ((SaveAccountModule.SaveAccountComponent) ServiceLocator.getService(context)).inject(this);
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (!isInEditMode()) {
      // binding is set before attachView, as the presenter reaches the layout's widgets through
      // view.binding.
      binding = (SaveAccountBindingBase) android.databinding.DataBindingUtil.bind(this);
      presenter.attachView(this);
    }
  }

  @Override protected void onDetachedFromWindow() {
    if (!isInEditMode()) {
      presenter.detachView(this);
    }
    super.onDetachedFromWindow();
  }

  @Override
  public String getScreenName() {
    return "Ekran Zabezpiecz1";
  }
}
