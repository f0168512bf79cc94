/*
 * Supplies a Facebook CallbackManager for injection. Each get() passes the current context to
 * LoginModule.provideFacebookLoginManager, which initializes the SDK and creates a new manager,
 * and a null result throws NullPointerException with the fixed message.
 */
package pl.fenvitix.whitelabel.components.screens.signin.login;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleLoginManagerFactory implements Factory {

    private final LoginScreen.LoginModule module;

    private final Provider<Context> contextProvider;

    public LoginModuleLoginManagerFactory(LoginScreen.LoginModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return createLoginManager();
    }

    public com.facebook.CallbackManager createLoginManager() {
        return Preconditions.checkNotNull(module.provideFacebookLoginManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.facebook.CallbackManager> create(LoginScreen.LoginModule module, Provider<Context> contextProvider) {
        return new LoginModuleLoginManagerFactory(module, contextProvider);
    }
}
