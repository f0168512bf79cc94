package pl.fenvitix.whitelabel.components.panes.listitems.profileform;

/**
 * Every call returns the pane's single ageSubject field, so all callers share one instance.
 */
public final class ProvideAgeSubjectFactory implements b.a.b_2<j.i.a_2<Integer>> {
  private final ProfileFormPane.ProfileFormPaneProviders module;

  public ProvideAgeSubjectFactory(ProfileFormPane.ProfileFormPaneProviders module) {
    this.module = module;
  }

  @Override
  public j.i.a_2<Integer> a() {
    return get();
  }

  /**
   * Goes to the module on each call. Nothing is cached here.
   */
  public j.i.a_2<Integer> get() {
    return b.a.c_2.a(
        module.provideAgeSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<j.i.a_2<Integer>> create(ProfileFormPane.ProfileFormPaneProviders module) {
    return new ProvideAgeSubjectFactory(module);
  }
}
