/*
 * Exposes RegisterProviders.buildColors as a typed Factory<int[]>, resolving the Context at each
 * call so the colors come from whatever context the provider returns then.
 */
package pl.fenvitix.whitelabel.components.screens.signin.register;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ColorsProvider implements Factory<int[]> {

  private final RegisterScreen.RegisterProviders registerProviders;

  private final Provider<Context> contextProvider;

  @Override public int[] get() {
    return provideColors();
  }

  public ColorsProvider(RegisterScreen.RegisterProviders registerProviders,
      Provider<Context> contextProvider) {
    this.registerProviders = registerProviders;
    this.contextProvider = contextProvider;
  }

  /**
   * Returns a new three-element array on each call; checkNotNull throws a NullPointerException
   * with this message if buildColors yields null.
   */
  public int[] provideColors() {
    return Preconditions.checkNotNull(registerProviders.buildColors(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<int[]> create(
      RegisterScreen.RegisterProviders registerProviders,
      Provider<Context> contextProvider) {
    return new ColorsProvider(registerProviders, contextProvider);
  }
}
