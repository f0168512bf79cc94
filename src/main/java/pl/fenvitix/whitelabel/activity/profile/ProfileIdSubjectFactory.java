package pl.fenvitix.whitelabel.activity.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileIdSubjectFactory implements Factory<j.i.a_2<String>> {
  /**
   * The shared instance keeps nothing. Each get() asks ProfileModule again, and a null return
   * throws.
   */
  private static final ProfileIdSubjectFactory INSTANCE = new ProfileIdSubjectFactory();

  @Override
  public j.i.a_2<String> get() {
    return provideIdSubject();
  }

  public j.i.a_2<String> provideIdSubject() {
    return Preconditions.checkNotNull(
        ProfileModule.provideIdSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<j.i.a_2<String>> create() {
    return INSTANCE;
  }
}
