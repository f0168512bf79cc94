/*
 * Dagger factory that supplies the List<Object> returned by ProfileProviders.provideMessages.
 * get() neither copies nor caches the list, so whether callers share one list is decided by the
 * module.
 */
package pl.fenvitix.whitelabel.components.screens.profile;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListFactory implements Factory<List<Object>> {
  private final ProfileModule.ProfileProviders module;

  public ListFactory(ProfileModule.ProfileProviders module) {
    this.module = module;
  }

  @Override
  public List<Object> get() {
    return Preconditions.checkNotNull(module.provideMessages(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<Object>> create(ProfileModule.ProfileProviders module) {
    return new ListFactory(module);
  }
}
