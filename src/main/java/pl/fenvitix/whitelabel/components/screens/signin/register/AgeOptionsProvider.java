/*
 * Exposes RegisterProviders.buildAgeOptions as a Factory, rejecting a null result with a
 * NullPointerException that carries the message below.
 */
package pl.fenvitix.whitelabel.components.screens.signin.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import pl.fenvitix.whitelabel.models.mint.SpinnerItem;

public final class AgeOptionsProvider implements Factory {

  private final RegisterScreen.RegisterProviders registerProviders;

  @Override public Object get() {
    return provideAgeOptions();
  }

  public AgeOptionsProvider(RegisterScreen.RegisterProviders registerProviders) {
    this.registerProviders = registerProviders;
  }

  /**
   * Each call rebuilds the list, which holds 83 items: an empty placeholder followed by the ages
   * 18 to 99.
   */
  public List<SpinnerItem> provideAgeOptions() {
    return Preconditions.checkNotNull(registerProviders.buildAgeOptions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<SpinnerItem>> create(
      RegisterScreen.RegisterProviders registerProviders) {
    return new AgeOptionsProvider(registerProviders);
  }
}
