/*
 * Dagger factory that exposes the Map<String, ProfileDetails> from
 * ProfileProviders.provideProfileItems, passing it to injection sites exactly as the module
 * returns it.
 */
package pl.fenvitix.whitelabel.components.screens.profile;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.fenvitix.whitelabel.components.screens.profile.data.ProfileDetails;

public final class ProfileMapFactory implements Factory<Map<String, ProfileDetails>> {
  private final ProfileModule.ProfileProviders module;

  public ProfileMapFactory(ProfileModule.ProfileProviders module) {
    this.module = module;
  }

  @Override
  public Map<String, ProfileDetails> get() {
    // A null map stops injection with NullPointerException, so consumers may assume a non-null
    // map, though it can still be empty.
    return Preconditions.checkNotNull(module.provideProfileItems(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Map<String, ProfileDetails>> create(ProfileModule.ProfileProviders module) {
    return new ProfileMapFactory(module);
  }
}
