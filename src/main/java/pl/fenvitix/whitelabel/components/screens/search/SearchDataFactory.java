/*
 * Dagger factory that creates a new SearchPresenter on each get() and fills its fields in one
 * pass. Three lifecycle members are set through LifecycleComponentInjector, then eight screen
 * members through SearchInjector; the last of these is the filter state built by
 * SearchModule.provideCriteria. The constructor only stores the ten providers and asks none of
 * them for a value, so each presenter receives whatever the providers return at the moment get()
 * runs.
 */
package pl.fenvitix.whitelabel.components.screens.search;

import java.util.LinkedHashMap;
import java.util.List;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class SearchDataFactory implements dagger.internal.Factory<SearchPresenter> {
    /**
     * Supplies the CompositeSubscription that is set as the presenter's scope subscriptions.
     */
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> configProvider;

    /**
     * Supplies a second CompositeSubscription, set as the load subscriptions. Both providers have
     * the same type, so swapping these two constructor arguments would still compile.
     */
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> settingsProvider;

    /**
     * Supplies the TaggedLogger that is set as the presenter's logger.
     */
    private final javax.inject.Provider<TaggedLogger> sessionProvider;

    private final javax.inject.Provider<EventBus> preferencesProvider;

    /**
     * Supplies the BackHandlerStack that is set as the presenter's registrar.
     */
    private final javax.inject.Provider<BackHandlerStack> networkProvider;

    /**
     * Read twice per get(): once for the presenter's radius list and once more to build the filter
     * state.
     */
    private final javax.inject.Provider<List<String>> radiusValuesProvider;

    private final javax.inject.Provider<ActivityHolder> activityProvider;

    /**
     * Supplies the ApiService that is set as the presenter's search repository.
     */
    private final javax.inject.Provider<ApiService> resourcesProvider;

    private final javax.inject.Provider<AnalyticsTracker> utilsProvider;

    private final javax.inject.Provider<LinkedHashMap<String, String>> requestParamsProvider;

    public SearchDataFactory(javax.inject.Provider<rx.subscriptions.CompositeSubscription> configProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> settingsProvider, javax.inject.Provider<TaggedLogger> sessionProvider, javax.inject.Provider<EventBus> preferencesProvider, javax.inject.Provider<BackHandlerStack> networkProvider, javax.inject.Provider<List<String>> radiusValuesProvider, javax.inject.Provider<ActivityHolder> activityProvider, javax.inject.Provider<ApiService> resourcesProvider, javax.inject.Provider<AnalyticsTracker> utilsProvider, javax.inject.Provider<LinkedHashMap<String, String>> requestParamsProvider) {
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
        this.networkProvider = networkProvider;
        this.radiusValuesProvider = radiusValuesProvider;
        this.activityProvider = activityProvider;
        this.resourcesProvider = resourcesProvider;
        this.utilsProvider = utilsProvider;
        this.requestParamsProvider = requestParamsProvider;
    }

    @Override
    public SearchPresenter get() {
        // Field injection only happens after construction, so the presenter cannot rely on any of
        // these members inside its own constructor.
        SearchPresenter instance = new SearchPresenter();
        LifecycleComponentInjector.setScopeSubscriptions(instance, this.configProvider.get());
        LifecycleComponentInjector.setLoadSubscriptions(instance, this.settingsProvider.get());
        LifecycleComponentInjector.setLogger(instance, this.sessionProvider.get());
        SearchInjector.setEventBus(instance, this.preferencesProvider.get());
        SearchInjector.setRegistrar(instance, this.networkProvider.get());
        SearchInjector.setRadiusValues(instance, this.radiusValuesProvider.get());
        SearchInjector.setActivity(instance, this.activityProvider.get());
        SearchInjector.setSearchRepository(instance, this.resourcesProvider.get());
        SearchInjector.setUtils(instance, this.utilsProvider.get());
        SearchInjector.setRequestParams(instance, this.requestParamsProvider.get());
        // provideCriteria reads the stored search through the main screen's factories. The
        // activity and radius providers are called again here, so with an unscoped radius provider
        // such as RadiusValuesFactory the criteria get a different list object from the one passed
        // to setRadiusValues.
        SearchInjector.setFilterState(instance, SearchModule.provideCriteria(this.activityProvider.get().getActivity(), this.radiusValuesProvider.get()));
        return instance;
    }

    /**
     * Static entry point used in place of the constructor; it takes the same ten providers in the
     * same order.
     */
    public static dagger.internal.Factory<SearchPresenter> create(javax.inject.Provider<rx.subscriptions.CompositeSubscription> configProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> settingsProvider, javax.inject.Provider<TaggedLogger> sessionProvider, javax.inject.Provider<EventBus> preferencesProvider, javax.inject.Provider<BackHandlerStack> networkProvider, javax.inject.Provider<List<String>> radiusValuesProvider, javax.inject.Provider<ActivityHolder> activityProvider, javax.inject.Provider<ApiService> resourcesProvider, javax.inject.Provider<AnalyticsTracker> utilsProvider, javax.inject.Provider<LinkedHashMap<String, String>> requestParamsProvider) {
        return new SearchDataFactory(configProvider, settingsProvider, sessionProvider, preferencesProvider, networkProvider, radiusValuesProvider, activityProvider, resourcesProvider, utilsProvider, requestParamsProvider);
    }
}
