/*
 * Dagger factory whose product is a ViewPager.PageTransformer, taken from
 * ProfileProviders.provideViewPagerListener even though both names say listener. Each get() calls
 * the module again and rejects null with NullPointerException.
 */
package pl.fenvitix.whitelabel.components.screens.profile;

import android.support.v4.view.ViewPager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageChangeListenerFactory implements Factory<ViewPager.PageTransformer> {
  private final ProfileModule.ProfileProviders module;

  public PageChangeListenerFactory(ProfileModule.ProfileProviders module) {
    this.module = module;
  }

  @Override
  public ViewPager.PageTransformer get() {
    return Preconditions.checkNotNull(module.provideViewPagerListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPager.PageTransformer> create(
      ProfileModule.ProfileProviders module) {
    return new PageChangeListenerFactory(module);
  }
}
