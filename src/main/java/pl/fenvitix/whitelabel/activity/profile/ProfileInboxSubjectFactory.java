/*
 * Dagger factory for the inbox flag subject. It holds one stateless shared instance. Each get
 * returns a new subject from ProfileModule that starts at false, and Preconditions throws
 * NullPointerException if the module returns null.
 */
package pl.fenvitix.whitelabel.activity.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileInboxSubjectFactory implements Factory<rx.subjects.BehaviorSubject<Boolean>> {
  private static final ProfileInboxSubjectFactory INSTANCE = new ProfileInboxSubjectFactory();

  @Override
  public rx.subjects.BehaviorSubject<Boolean> get() {
    return provideInboxSubject();
  }

  public rx.subjects.BehaviorSubject<Boolean> provideInboxSubject() {
    return Preconditions.checkNotNull(
        ProfileModule.provideInboxSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<rx.subjects.BehaviorSubject<Boolean>> create() {
    return INSTANCE;
  }
}
