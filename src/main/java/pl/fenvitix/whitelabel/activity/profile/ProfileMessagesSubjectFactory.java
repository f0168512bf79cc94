package pl.fenvitix.whitelabel.activity.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileMessagesSubjectFactory implements Factory<j.i.a_2<Boolean>> {
  /**
   * The single INSTANCE is stateless. Each get() calls the module's messages provider again, and a
   * null from it throws.
   */
  private static final ProfileMessagesSubjectFactory INSTANCE = new ProfileMessagesSubjectFactory();

  @Override
  public j.i.a_2<Boolean> get() {
    return provideMessagesSubject();
  }

  public j.i.a_2<Boolean> provideMessagesSubject() {
    return Preconditions.checkNotNull(
        ProfileModule.provideMessagesSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<j.i.a_2<Boolean>> create() {
    return INSTANCE;
  }
}
