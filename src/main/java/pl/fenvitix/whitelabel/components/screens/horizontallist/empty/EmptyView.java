/*
 * A FrameLayout that injects itself when built, binds its layout and hands itself to its presenter
 * when attached, drops itself when detached, and returns its EmptyComponent from getItem. Edit
 * mode skips every step that needs injection.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.ImageBindingBase;

public class EmptyView extends FrameLayout implements ScreenPagerAdapter.ItemWrapper {

  EmptyPresenter presenter;

  EmptyComponent component;

  ImageBindingBase binding;

  public EmptyView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Outside edit mode, the service for this context must be an EmptyViewInjector, or the cast
    // throws ClassCastException.
    if (!isInEditMode()) {
      ((EmptyComponent.EmptyViewInjector) ServiceLocator.getService(context)).inject(this);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (!isInEditMode()) {
      // Bound before takeView, so the presenter finds binding already set.
      binding = (ImageBindingBase) android.databinding.DataBindingUtil.bind(this);
      presenter.takeView(this);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (!isInEditMode()) {
      presenter.dropView(this);
    }
  }

  @Override
  public Object getItem() {
    return component;
  }
}
