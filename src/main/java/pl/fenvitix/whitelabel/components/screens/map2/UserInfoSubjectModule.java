/*
 * A Dagger factory whose get() calls module.userInfoSubject() on each call, returning its result
 * unchanged, and throws a NullPointerException with the given message if that is null.
 */
package pl.fenvitix.whitelabel.components.screens.map2;

import pl.fenvitix.whitelabel.components.screens.map2.di.MapModule;
import pl.fenvitix.whitelabel.models.rest.UserInfo;

/**
 * Supplies the map screen's UserInfo subject from MapModule.
 */
public final class UserInfoSubjectModule implements dagger.internal.Factory<rx.subjects.BehaviorSubject<UserInfo>> {
  private final MapModule module;

  public UserInfoSubjectModule(MapModule module) {
    this.module = module;
  }

  @Override
  public rx.subjects.BehaviorSubject<UserInfo> get() {
    return dagger.internal.Preconditions.checkNotNull(module.userInfoSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static helper equal to calling the constructor, returning the Factory interface type rather
   * than this class.
   */
  public static dagger.internal.Factory<rx.subjects.BehaviorSubject<UserInfo>> provide(MapModule module) {
    return new UserInfoSubjectModule(module);
  }
}
