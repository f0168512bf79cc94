/*
 * Supplies an rx BehaviorSubject of Boolean from AppModule.provideBooleanSubject. AppComponentImpl
 * caches it and injects that one subject into both the gallery activity and the cloud messaging
 * service.
 */
package pl.fenvitix.whitelabel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BooleanSubjectFactory implements Factory<rx.subjects.BehaviorSubject<Boolean>> {
  private final AppModule module;

  public BooleanSubjectFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> get() {
    // A null subject from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideBooleanSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<rx.subjects.BehaviorSubject<Boolean>> create(AppModule module) {
    return new BooleanSubjectFactory(module);
  }
}
