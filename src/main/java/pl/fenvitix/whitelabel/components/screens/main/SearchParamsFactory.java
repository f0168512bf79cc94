/*
 * Dagger factory for SearchCriteriaViewModel, the search criteria the main screen starts with.
 * get() resolves a Context, the radius value list and a RequestSearch from three providers. It
 * hands them to MainScreenProviders.provideSearchParams, which maps the request's fields onto the
 * view model, and it rejects a null result.
 */
package pl.fenvitix.whitelabel.components.screens.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.components.screens.search.viewmodel.SearchCriteriaViewModel;
import pl.fenvitix.whitelabel.models.rest.RequestSearch;

public final class SearchParamsFactory implements Factory<SearchCriteriaViewModel> {
    private final MainScreenModule.MainScreenProviders module;
    private final Provider<Context> contextProvider;
    /**
     * The stored radius string is looked up in this list by position, and a miss selects the
     * middle entry.
     */
    private final Provider<List<String>> radiusProvider;
    /**
     * Resolved on every get(). If RequestSearchFactory backs it, each get() here costs one Realm
     * read.
     */
    private final Provider<RequestSearch> requestSearchProvider;

    public SearchParamsFactory(
            MainScreenModule.MainScreenProviders module,
            Provider<Context> contextProvider,
            Provider<List<String>> radiusProvider,
            Provider<RequestSearch> requestSearchProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.radiusProvider = radiusProvider;
        this.requestSearchProvider = requestSearchProvider;
    }

    @Override
    public SearchCriteriaViewModel get() {
        return provideSearchParams();
    }

    public SearchCriteriaViewModel provideSearchParams() {
        return Preconditions.checkNotNull(
                module.provideSearchParams(
                        contextProvider.get(), radiusProvider.get(), requestSearchProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchCriteriaViewModel> create(
            MainScreenModule.MainScreenProviders module,
            Provider<Context> contextProvider,
            Provider<List<String>> radiusProvider,
            Provider<RequestSearch> requestSearchProvider) {
        return new SearchParamsFactory(module, contextProvider, radiusProvider, requestSearchProvider);
    }
}
