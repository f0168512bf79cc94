/*
 * Dagger factory that supplies the BehaviorSubject<UserInfo> from
 * ProfileProviders.provideUserInfoSubject, sending every get() to the module and throwing
 * NullPointerException on null.
 */
package pl.fenvitix.whitelabel.components.screens.profile;

import pl.fenvitix.whitelabel.models.rest.UserInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoFactory implements Factory<rx.subjects.BehaviorSubject<UserInfo>> {
  private final ProfileModule.ProfileProviders module;

  public UserInfoFactory(ProfileModule.ProfileProviders module) {
    this.module = module;
  }

  @Override
  public rx.subjects.BehaviorSubject<UserInfo> get() {
    // Nothing is kept here, so whether injection sites share one subject is decided by the module.
    return Preconditions.checkNotNull(module.provideUserInfoSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<rx.subjects.BehaviorSubject<UserInfo>> create(ProfileModule.ProfileProviders module) {
    return new UserInfoFactory(module);
  }
}
