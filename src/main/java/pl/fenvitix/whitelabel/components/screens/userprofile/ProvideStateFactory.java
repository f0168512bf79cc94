/*
 * Wraps UserProfileModule.provideState as a Dagger Factory<ProfileBindingState>, calling the
 * module on each get.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.fenvitix.whitelabel.components.screens.userprofile.state.ProfileBindingState;

public final class ProvideStateFactory implements Factory<ProfileBindingState> {
  private final UserProfileScreen.UserProfileModule module;

  public ProvideStateFactory(UserProfileScreen.UserProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileBindingState get() {
    // With the shown module this is a new ProfileBindingState every time, so no state carries over
    // between objects built from separate get calls; a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileBindingState> create(UserProfileScreen.UserProfileModule module) {
    return new ProvideStateFactory(module);
  }
}
