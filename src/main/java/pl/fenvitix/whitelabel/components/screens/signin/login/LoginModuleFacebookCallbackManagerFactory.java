/*
 * Supplies a Facebook AccessTokenTracker for injection. Each get() reads the event bus and the
 * context from their providers and calls LoginModule.provideFacebookCallbackManager. That call
 * initializes the SDK and returns a new tracker, which reposts token changes on the bus. A null
 * result from the module throws NullPointerException with the fixed message.
 */
package pl.fenvitix.whitelabel.components.screens.signin.login;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.fenvitix.whitelabel.bus.EventBus;

public final class LoginModuleFacebookCallbackManagerFactory implements Factory {

    private final LoginScreen.LoginModule module;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<Context> contextProvider;

    public LoginModuleFacebookCallbackManagerFactory(LoginScreen.LoginModule module, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return createCallbackManager();
    }

    /**
     * Both providers are resolved on every call, so each tracker is bound to the bus and the
     * context current at that moment.
     */
    public com.facebook.AccessTokenTracker createCallbackManager() {
        return Preconditions.checkNotNull(module.provideFacebookCallbackManager(eventBusProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.facebook.AccessTokenTracker> create(LoginScreen.LoginModule module, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider) {
        return new LoginModuleFacebookCallbackManagerFactory(module, eventBusProvider, contextProvider);
    }
}
