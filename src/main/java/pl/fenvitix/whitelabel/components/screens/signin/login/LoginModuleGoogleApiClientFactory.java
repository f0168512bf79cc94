/*
 * Supplies a GoogleApiClient for injection by passing the context provider's current value to
 * LoginModule.provideGoogleApiClient on each get(). Each call therefore yields a new client set up
 * for Google sign-in, and a null result throws NullPointerException with the fixed message.
 */
package pl.fenvitix.whitelabel.components.screens.signin.login;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleGoogleApiClientFactory implements Factory {

    private final LoginScreen.LoginModule module;

    private final Provider<Context> contextProvider;

    public LoginModuleGoogleApiClientFactory(LoginScreen.LoginModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return createGoogleApiClient();
    }

    /**
     * The client comes back built but not connected, and nothing here connects it.
     */
    public com.google.android.gms.common.api.GoogleApiClient createGoogleApiClient() {
        return Preconditions.checkNotNull(module.provideGoogleApiClient(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.google.android.gms.common.api.GoogleApiClient> create(LoginScreen.LoginModule module, Provider<Context> contextProvider) {
        return new LoginModuleGoogleApiClientFactory(module, contextProvider);
    }
}
