/*
 * Frame layout that hosts one image pane: it injects itself from the context's ImagePane.DI
 * component, binds its layout and hands itself to the presenter on attach, and releases itself
 * from the presenter on detach. getItem exposes the pane to the pager adapter.
 */
package pl.fenvitix.whitelabel.components.panes.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.DemoItemBindingBase;

public class ImageView extends FrameLayout implements ScreenPagerAdapter.ItemWrapper {

  ImagePanePresenter presenter;
  ImagePane item;
  DemoItemBindingBase binding;

  public ImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    ImagePane.DI component = (ImagePane.DI) ServiceLocator.getService(context);
    component.inject(this);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // binding is set before takeView so the presenter can reach the bound views when it loads.
    binding = (DemoItemBindingBase) android.databinding.DataBindingUtil.bind(this);
    presenter.takeView(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.dropView(this);
  }

  @Override
  public Object getItem() {
    return item;
  }

}
