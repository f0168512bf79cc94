package pl.fenvitix.whitelabel.components.screens.userprofile;

import android.support.v4.view.ViewPager;

import b.a.Factory;
import b.a.Preconditions;

/**
 * Each get() creates a new PageTransformer through the module. A null result is rejected by
 * checkNotNull.
 */
public final class ProvidePageListenerFactory implements Factory<ViewPager.g_2> {
  private final UserProfileScreen.UserProfileModule module;

  public ProvidePageListenerFactory(UserProfileScreen.UserProfileModule module) {
    this.module = module;
  }

  @Override
  public ViewPager.g_2 get() {
    return Preconditions.checkNotNull(module.providePageListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPager.g_2> create(UserProfileScreen.UserProfileModule module) {
    return new ProvidePageListenerFactory(module);
  }
}
