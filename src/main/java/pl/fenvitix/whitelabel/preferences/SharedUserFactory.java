/*
 * Builds a SharedUser from the Context and TaggedLogger providers; get() and a() delegate to
 * provideSharedUser().
 */
package pl.fenvitix.whitelabel.preferences;

import android.content.Context;

import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class SharedUserFactory implements dagger.internal.Factory {
    /**
     * Both providers are queried on every call, not held from construction.
     */
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<TaggedLogger> loggerProvider;

    @Override
    public Object get() {
        return a();
    }

    public Object a() {
        return this.provideSharedUser();
    }

    public SharedUserFactory(final javax.inject.Provider<Context> contextProvider, final javax.inject.Provider<TaggedLogger> loggerProvider) {
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
    }

    public SharedUser provideSharedUser() {
        // Each call constructs a new SharedUser. Its constructor reads the preferences, logs their
        // keys and may run the one-time import if the "imported" flag is still unset.
        return new SharedUser(this.contextProvider.get(), this.loggerProvider.get());
    }

    public static dagger.internal.Factory<SharedUser> create(final javax.inject.Provider<Context> contextProvider, final javax.inject.Provider<TaggedLogger> loggerProvider) {
        return new SharedUserFactory(contextProvider, loggerProvider);
    }
}
