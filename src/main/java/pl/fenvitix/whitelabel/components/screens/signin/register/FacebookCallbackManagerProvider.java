/*
 * Exposes RegisterProviders.createFacebookCallbackManager as a Factory, feeding it the Context
 * from the injected provider and refusing a null result.
 */
package pl.fenvitix.whitelabel.components.screens.signin.register;

import android.content.Context;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() returns Object; create() returns the same object typed
 * as Factory<CallbackManager>.
 */
public final class FacebookCallbackManagerProvider implements Factory {

  private final RegisterScreen.RegisterProviders registerProviders;

  private final Provider<Context> contextProvider;

  @Override public Object get() {
    return provideFacebookCallbackManager();
  }

  public FacebookCallbackManagerProvider(RegisterScreen.RegisterProviders registerProviders,
      Provider<Context> contextProvider) {
    this.registerProviders = registerProviders;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call runs the Facebook SDK initialization again and returns a fresh CallbackManager, so
   * two calls yield two separate managers.
   */
  public CallbackManager provideFacebookCallbackManager() {
    return Preconditions.checkNotNull(
        registerProviders.createFacebookCallbackManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallbackManager> create(
      RegisterScreen.RegisterProviders registerProviders,
      Provider<Context> contextProvider) {
    return new FacebookCallbackManagerProvider(registerProviders, contextProvider);
  }
}
