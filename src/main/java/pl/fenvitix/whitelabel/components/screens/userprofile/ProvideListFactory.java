/*
 * Wraps UserProfileModule.provideList as a Dagger Factory<List<Object>>, calling the module on
 * each get.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideListFactory implements Factory<List<Object>> {
  private final UserProfileScreen.UserProfileModule module;

  public ProvideListFactory(UserProfileScreen.UserProfileModule module) {
    this.module = module;
  }

  @Override
  public List<Object> get() {
    // With the shown module every caller receives its own empty LinkedList rather than a shared
    // one; a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<Object>> create(UserProfileScreen.UserProfileModule module) {
    return new ProvideListFactory(module);
  }
}
