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

/**
 * Builds a new SearchPresenter on every call to a(). Nothing is cached, so each caller gets its
 * own instance.
 */
public final class SearchDataFactory implements b.a.b_2<SearchPresenter> {
    private final javax.a.a_2<j.j.b_2> configProvider;

    private final javax.a.a_2<j.j.b_2> settingsProvider;

    private final javax.a.a_2<TaggedLogger> sessionProvider;

    private final javax.a.a_2<EventBus> preferencesProvider;

    private final javax.a.a_2<BackHandlerStack> networkProvider;

    private final javax.a.a_2<List<String>> radiusValuesProvider;

    private final javax.a.a_2<ActivityHolder> activityProvider;

    private final javax.a.a_2<ApiService> resourcesProvider;

    private final javax.a.a_2<AnalyticsTracker> utilsProvider;

    private final javax.a.a_2<LinkedHashMap<String, String>> requestParamsProvider;

    /**
     * The field names do not describe the dependencies they carry; the injector call each one
     * feeds does. For example, preferencesProvider supplies the EventBus and resourcesProvider
     * supplies the ApiService. configProvider and settingsProvider share a type, so swapping those
     * two arguments still compiles but crosses the scope and load subscriptions. The argument
     * order must match create and the call site.
     */
    public SearchDataFactory(javax.a.a_2<j.j.b_2> configProvider, javax.a.a_2<j.j.b_2> settingsProvider, javax.a.a_2<TaggedLogger> sessionProvider, javax.a.a_2<EventBus> preferencesProvider, javax.a.a_2<BackHandlerStack> networkProvider, javax.a.a_2<List<String>> radiusValuesProvider, javax.a.a_2<ActivityHolder> activityProvider, javax.a.a_2<ApiService> resourcesProvider, javax.a.a_2<AnalyticsTracker> utilsProvider, javax.a.a_2<LinkedHashMap<String, String>> requestParamsProvider) {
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
    public SearchPresenter a() {
        SearchPresenter instance = new SearchPresenter();
        // The three base-class fields are set first, then the search-specific ones. Each provider
        // is asked once per presenter.
        LifecycleComponentInjector.setScopeSubscriptions(instance, this.configProvider.a());
        LifecycleComponentInjector.setLoadSubscriptions(instance, this.settingsProvider.a());
        LifecycleComponentInjector.setLogger(instance, this.sessionProvider.a());
        SearchInjector.setEventBus(instance, this.preferencesProvider.a());
        SearchInjector.setRegistrar(instance, this.networkProvider.a());
        SearchInjector.setRadiusValues(instance, this.radiusValuesProvider.a());
        SearchInjector.setActivity(instance, this.activityProvider.a());
        SearchInjector.setSearchRepository(instance, this.resourcesProvider.a());
        SearchInjector.setUtils(instance, this.utilsProvider.a());
        SearchInjector.setRequestParams(instance, this.requestParamsProvider.a());
        return instance;
    }

    public static b.a.b_2<SearchPresenter> create(javax.a.a_2<j.j.b_2> configProvider, javax.a.a_2<j.j.b_2> settingsProvider, javax.a.a_2<TaggedLogger> sessionProvider, javax.a.a_2<EventBus> preferencesProvider, javax.a.a_2<BackHandlerStack> networkProvider, javax.a.a_2<List<String>> radiusValuesProvider, javax.a.a_2<ActivityHolder> activityProvider, javax.a.a_2<ApiService> resourcesProvider, javax.a.a_2<AnalyticsTracker> utilsProvider, javax.a.a_2<LinkedHashMap<String, String>> requestParamsProvider) {
        return new SearchDataFactory(configProvider, settingsProvider, sessionProvider, preferencesProvider, networkProvider, radiusValuesProvider, activityProvider, resourcesProvider, utilsProvider, requestParamsProvider);
    }
}
