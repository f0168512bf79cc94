/*
 * Dagger factory for the profile id subject. It holds one stateless shared instance. Each get asks
 * ProfileModule for a new subject with no initial value, and Preconditions throws
 * NullPointerException if the module returns null.
 */
package pl.fenvitix.whitelabel.activity.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileIdSubjectFactory implements Factory<rx.subjects.BehaviorSubject<String>> {
  private static final ProfileIdSubjectFactory INSTANCE = new ProfileIdSubjectFactory();

  @Override
  public rx.subjects.BehaviorSubject<String> get() {
    return provideIdSubject();
  }

  public rx.subjects.BehaviorSubject<String> provideIdSubject() {
    return Preconditions.checkNotNull(
        ProfileModule.provideIdSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<rx.subjects.BehaviorSubject<String>> create() {
    return INSTANCE;
  }
}
