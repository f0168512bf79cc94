/*
 * Builds a SharedCore from the Context and TaggedLogger providers; get() and a() both delegate to
 * provideSharedCore().
 */
package pl.fenvitix.whitelabel.preferences;

import android.content.Context;

import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class SharedCoreFactory implements dagger.internal.Factory {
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
        return this.provideSharedCore();
    }

    public SharedCoreFactory(final javax.inject.Provider<Context> contextProvider, final javax.inject.Provider<TaggedLogger> loggerProvider) {
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
    }

    public SharedCore provideSharedCore() {
        // There is no module and no null check here. Each call constructs a new SharedCore, which
        // opens the preferences again and logs them again.
        return new SharedCore(this.contextProvider.get(), this.loggerProvider.get());
    }

    public static dagger.internal.Factory<SharedCore> create(final javax.inject.Provider<Context> contextProvider, final javax.inject.Provider<TaggedLogger> loggerProvider) {
        return new SharedCoreFactory(contextProvider, loggerProvider);
    }
}
