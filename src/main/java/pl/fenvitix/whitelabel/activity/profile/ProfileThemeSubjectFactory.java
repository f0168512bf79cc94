package pl.fenvitix.whitelabel.activity.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileThemeSubjectFactory implements Factory<j.i.a_2<ProfileState>> {
  /**
   * The shared INSTANCE holds no state. Each get() calls ProfileModule again, and a null result
   * throws.
   */
  private static final ProfileThemeSubjectFactory INSTANCE = new ProfileThemeSubjectFactory();

  @Override
  public j.i.a_2<ProfileState> get() {
    return provideThemeSubject();
  }

  public j.i.a_2<ProfileState> provideThemeSubject() {
    return Preconditions.checkNotNull(
        ProfileModule.provideThemeSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<j.i.a_2<ProfileState>> create() {
    return INSTANCE;
  }
}
