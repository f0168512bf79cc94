/*
 * Dagger factory for the messages flag subject. It holds one stateless shared instance. Each get
 * returns a new subject from ProfileModule that starts at false, and Preconditions throws
 * NullPointerException if the module returns null instead.
 */
package pl.fenvitix.whitelabel.activity.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileMessagesSubjectFactory implements Factory<rx.subjects.BehaviorSubject<Boolean>> {
  private static final ProfileMessagesSubjectFactory INSTANCE = new ProfileMessagesSubjectFactory();

  @Override
  public rx.subjects.BehaviorSubject<Boolean> get() {
    return provideMessagesSubject();
  }

  public rx.subjects.BehaviorSubject<Boolean> provideMessagesSubject() {
    return Preconditions.checkNotNull(
        ProfileModule.provideMessagesSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<rx.subjects.BehaviorSubject<Boolean>> create() {
    return INSTANCE;
  }
}
