/*
 * Dagger factory for the theme subject. It holds one stateless shared instance. Each get returns a
 * new ProfileState subject from ProfileModule with no initial value, and Preconditions throws
 * NullPointerException if the module returns null instead.
 */
package pl.fenvitix.whitelabel.activity.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileThemeSubjectFactory implements Factory<rx.subjects.BehaviorSubject<ProfileState>> {
  private static final ProfileThemeSubjectFactory INSTANCE = new ProfileThemeSubjectFactory();

  @Override
  public rx.subjects.BehaviorSubject<ProfileState> get() {
    return provideThemeSubject();
  }

  public rx.subjects.BehaviorSubject<ProfileState> provideThemeSubject() {
    return Preconditions.checkNotNull(
        ProfileModule.provideThemeSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<rx.subjects.BehaviorSubject<ProfileState>> create() {
    return INSTANCE;
  }
}
