/*
 * Builds a LinkedHashMap of string pairs by calling AppModule.provideZodiacMap with the Context
 * taken from the injected provider; get() and a() both delegate to provideHeaders().
 */
package pl.fenvitix.whitelabel;

import android.content.Context;

import java.util.LinkedHashMap;

public final class HeadersFactory implements dagger.internal.Factory {
    private final AppModule module;
    /**
     * The Context is fetched from this provider on every provideHeaders() call, not once at
     * construction.
     */
    private final javax.inject.Provider<Context> contextProvider;

    @Override
    public Object get() {
        return a();
    }

    public Object a() {
        return this.provideHeaders();
    }

    public HeadersFactory(final AppModule module, final javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public LinkedHashMap<String, String> provideHeaders() {
        // A null map from the module raises a NullPointerException here with the message below.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideZodiacMap(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<LinkedHashMap<String, String>> create(final AppModule module, final javax.inject.Provider<Context> contextProvider) {
        return new HeadersFactory(module, contextProvider);
    }
}
