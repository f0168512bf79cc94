/*
 * Holds final references to a sign-in screen's view pager, tab strip, video view and a plain view
 * named tmp, passed in once by a generated subclass; it has no binding logic of its own.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import pl.fenvitix.whitelabel.utils.IntroVideoTextureView;

public abstract class SignInBindingBase extends ViewDataBinding {
  public final ViewPager pager;
  public final TabLayout tabs;
  public final View tmp;
  public final IntroVideoTextureView videoView;

  protected SignInBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager, TabLayout tabs, View tmp, IntroVideoTextureView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabs = tabs;
    this.tmp = tmp;
    this.videoView = videoView;
  }
}
