package pl.fenvitix.whitelabel.components.panes.listitems.profileform;

/**
 * Always yields the ProfileFormPane that encloses the module.
 */
public final class ProvidePaneFactory implements b.a.b_2<ProfileFormPane> {
  private final ProfileFormPane.ProfileFormPaneProviders module;

  public ProvidePaneFactory(ProfileFormPane.ProfileFormPaneProviders module) {
    this.module = module;
  }

  @Override
  public ProfileFormPane a() {
    return get();
  }

  /**
   * Goes to the module on each call, which returns ProfileFormPane.this.
   */
  public ProfileFormPane get() {
    return b.a.c_2.a(
        module.outerModule(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<ProfileFormPane> create(ProfileFormPane.ProfileFormPaneProviders module) {
    return new ProvidePaneFactory(module);
  }
}
