/*
 * Supplies the pane's age subject through the providers object, so the presenter subscribes to the
 * same instance the pane holds. A pane built with a null subject makes get throw a
 * NullPointerException carrying the message below.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.profileform;

public final class ProvideAgeSubjectFactory implements dagger.internal.Factory<rx.subjects.BehaviorSubject<Integer>> {
  private final ProfileFormPane.ProfileFormPaneProviders module;

  public ProvideAgeSubjectFactory(ProfileFormPane.ProfileFormPaneProviders module) {
    this.module = module;
  }

  public rx.subjects.BehaviorSubject<Integer> a() {
    return get();
  }

  public rx.subjects.BehaviorSubject<Integer> get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideAgeSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<rx.subjects.BehaviorSubject<Integer>> create(ProfileFormPane.ProfileFormPaneProviders module) {
    return new ProvideAgeSubjectFactory(module);
  }
}
