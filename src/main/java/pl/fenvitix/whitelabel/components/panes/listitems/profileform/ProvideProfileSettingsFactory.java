/*
 * Supplies form state by calling createProfileSettings, which constructs a new
 * ProfileFormObservables each time, so every get yields a distinct instance. The null check cannot
 * trip because a constructor never returns null, and a() simply delegates to get.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.profileform;

import pl.fenvitix.whitelabel.components.panes.listitems.profileform.bindings.ProfileFormObservables;

public final class ProvideProfileSettingsFactory implements dagger.internal.Factory<ProfileFormObservables> {
  private final ProfileFormPane.ProfileFormPaneProviders module;

  public ProvideProfileSettingsFactory(ProfileFormPane.ProfileFormPaneProviders module) {
    this.module = module;
  }

  public ProfileFormObservables a() {
    return get();
  }

  public ProfileFormObservables get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.createProfileSettings(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ProfileFormObservables> create(
      ProfileFormPane.ProfileFormPaneProviders module) {
    return new ProvideProfileSettingsFactory(module);
  }
}
