/*
 * Dagger factory for the stored search request. get() resolves a Context and passes it to
 * MainScreenProviders.provideRequestSearch, which reads the first RequestSearch from the default
 * Realm.
 */
package pl.fenvitix.whitelabel.components.screens.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.models.rest.RequestSearch;

public final class RequestSearchFactory implements Factory<RequestSearch> {
    private final MainScreenModule.MainScreenProviders module;
    private final Provider<Context> contextProvider;

    public RequestSearchFactory(MainScreenModule.MainScreenProviders module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public RequestSearch get() {
        return provideRequestSearch();
    }

    public RequestSearch provideRequestSearch() {
        return Preconditions.checkNotNull(
                module.provideRequestSearch(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RequestSearch> create(
            MainScreenModule.MainScreenProviders module, Provider<Context> contextProvider) {
        return new RequestSearchFactory(module, contextProvider);
    }
}
