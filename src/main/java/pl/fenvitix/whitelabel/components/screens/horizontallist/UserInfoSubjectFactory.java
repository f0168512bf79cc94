/*
 * Supplies an empty UserInfo BehaviorSubject from HorizontalListModule. Each get makes a new
 * subject, so producers and consumers share one only if the component hands out a single instance,
 * and a null result throws.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist;

import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen.HorizontalListModule;
import pl.fenvitix.whitelabel.models.rest.UserInfo;

public final class UserInfoSubjectFactory implements dagger.internal.Factory {
  private final HorizontalListModule module;

  /**
   * Untyped alias that returns the same value as get.
   */
  public Object a() {
    return get();
  }

  public UserInfoSubjectFactory(HorizontalListModule module) {
    this.module = module;
  }

  public rx.subjects.BehaviorSubject<UserInfo> get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideUserInfoSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<rx.subjects.BehaviorSubject<UserInfo>> create(HorizontalListModule module) {
    return new UserInfoSubjectFactory(module);
  }
}
