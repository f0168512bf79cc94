/*
 * Static setters that write a SearchPresenter's injectable fields directly; SearchDataFactory
 * calls them right after constructing each presenter. Several target fields have names that differ
 * from their setter's name.
 */
package pl.fenvitix.whitelabel.components.screens.search;

import java.util.LinkedHashMap;
import java.util.List;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public final class SearchInjector {
    public static void setEventBus(SearchPresenter instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void setRegistrar(SearchPresenter instance, BackHandlerStack registrar) {
        instance.registrar = registrar;
    }

    public static void setRadiusValues(SearchPresenter instance, List<String> radiusValues) {
        instance.radiusValues = radiusValues;
    }

    public static void setActivity(SearchPresenter instance, ActivityHolder activity) {
        // The ActivityHolder is stored in the presenter's activityProvider field.
        instance.activityProvider = activity;
    }

    public static void setSearchRepository(SearchPresenter instance, ApiService searchRepository) {
        // The ApiService is stored in the presenter's searchRepository field.
        instance.searchRepository = searchRepository;
    }

    public static void setUtils(SearchPresenter instance, AnalyticsTracker utils) {
        // The AnalyticsTracker is stored in the presenter's analytics field.
        instance.analytics = utils;
    }

    public static void setFilterState(SearchPresenter instance, pl.fenvitix.whitelabel.components.screens.search.viewmodel.SearchCriteriaViewModel filterState) {
        instance.filterState = filterState;
    }

    public static void setRequestParams(SearchPresenter instance, LinkedHashMap<String, String> requestParams) {
        // The request-parameter map is stored in the presenter's choices field.
        instance.choices = requestParams;
    }
}
