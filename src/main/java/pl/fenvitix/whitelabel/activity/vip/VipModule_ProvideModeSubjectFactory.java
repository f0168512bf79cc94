/*
 * Stateless Dagger factory for the mode subject, handed out as a single static INSTANCE. Each
 * get() still calls VipModule.provideModeSubject, so it returns a new subject, and a null result
 * is rejected.
 */
package pl.fenvitix.whitelabel.activity.vip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VipModule_ProvideModeSubjectFactory implements Factory<rx.subjects.BehaviorSubject<Boolean>> {

  /**
   * One shared instance suffices because the factory has no fields.
   */
  private static final VipModule_ProvideModeSubjectFactory INSTANCE =
      new VipModule_ProvideModeSubjectFactory();

  @Override
  public rx.subjects.BehaviorSubject<Boolean> get() {
    return provideModeSubject();
  }

  public rx.subjects.BehaviorSubject<Boolean> provideModeSubject() {
    return Preconditions.checkNotNull(VipModule.provideModeSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<rx.subjects.BehaviorSubject<Boolean>> create() {
    return INSTANCE;
  }
}
