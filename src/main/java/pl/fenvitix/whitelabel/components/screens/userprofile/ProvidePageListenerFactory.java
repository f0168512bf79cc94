/*
 * Wraps UserProfileModule.providePageListener as a Dagger Factory<ViewPager.PageTransformer>; the
 * shown module returns a new utils PageTransformer per call.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile;

import android.support.v4.view.ViewPager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePageListenerFactory implements Factory<ViewPager.PageTransformer> {
  private final UserProfileScreen.UserProfileModule module;

  public ProvidePageListenerFactory(UserProfileScreen.UserProfileModule module) {
    this.module = module;
  }

  @Override
  public ViewPager.PageTransformer get() {
    // The module method is package-private, so this factory has to stay in the same package to
    // call it; a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.providePageListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPager.PageTransformer> create(UserProfileScreen.UserProfileModule module) {
    return new ProvidePageListenerFactory(module);
  }
}
