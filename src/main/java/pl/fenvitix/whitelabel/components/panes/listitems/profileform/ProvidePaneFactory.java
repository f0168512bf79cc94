/*
 * Returns the pane that owns the providers object on every get; outerModule returns
 * ProfileFormPane.this, which cannot be null, so the null check never fails.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.profileform;

public final class ProvidePaneFactory implements dagger.internal.Factory<ProfileFormPane> {
  private final ProfileFormPane.ProfileFormPaneProviders module;

  public ProvidePaneFactory(ProfileFormPane.ProfileFormPaneProviders module) {
    this.module = module;
  }

  public ProfileFormPane a() {
    return get();
  }

  public ProfileFormPane get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.outerModule(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ProfileFormPane> create(ProfileFormPane.ProfileFormPaneProviders module) {
    return new ProvidePaneFactory(module);
  }
}
