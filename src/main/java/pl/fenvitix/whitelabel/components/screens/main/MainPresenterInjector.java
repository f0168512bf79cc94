/*
 * Static setters that write dependencies straight into MainPresenter's fields;
 * MainPresenterFactory calls each one once after constructing a presenter. Each setter is a single
 * assignment with no checks, so a null argument is stored as is. Many setter names follow the
 * factory's provider names rather than the field they fill; for example, setLoadingFlag writes
 * reloadRequested and setScreenTracker writes analytics.
 */
package pl.fenvitix.whitelabel.components.screens.main;

import android.content.Context;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.screens.main.header.ColorSettings;
import pl.fenvitix.whitelabel.components.screens.search.viewmodel.SearchCriteriaViewModel;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.models.data.VipRandomParams;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

/**
 * The fields written here must be visible within this package, since the setters assign them
 * directly rather than through MainPresenter methods.
 */
public final class MainPresenterInjector {
    public static void setContext(MainPresenter instance, Context context) {
        instance.context = context;
    }

    public static void setEventBus(MainPresenter instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void setDataBus(MainPresenter instance, EventBus dataBus) {
        instance.dataBus = dataBus;
    }

    public static void setRetrofitService(MainPresenter instance, RetrofitService retrofitService) {
        instance.retrofitService = retrofitService;
    }

    /**
     * The AtomicBoolean lands in reloadRequested, not in a field named after loading.
     */
    public static void setLoadingFlag(MainPresenter instance, AtomicBoolean reloadRequested) {
        instance.reloadRequested = reloadRequested;
    }

    public static void setNavigator(MainPresenter instance, pl.fenvitix.whitelabel.activity.ActivityHolder navigator) {
        instance.navigator = navigator;
    }

    /**
     * Stores the ErrorHandler in the crashReporter field.
     */
    public static void setSession(MainPresenter instance, ErrorHandler crashReporter) {
        instance.crashReporter = crashReporter;
    }

    /**
     * Keeps the provider rather than a Realm, so the presenter obtains a Realm instance later
     * through its get().
     */
    public static void setRealm(MainPresenter instance, Provider<Realm> realmProvider) {
        instance.realmProvider = realmProvider;
    }

    public static void setColorSettings(MainPresenter instance, ColorSettings colorSettings) {
        // The ColorSettings object goes into the headerPresenter field.
        instance.headerPresenter = colorSettings;
    }

    /**
     * The BackHandlerStack goes into eventRegistrar. The presenter's analytics field is set by
     * setScreenTracker instead.
     */
    public static void setAnalytics(MainPresenter instance, BackHandlerStack eventRegistrar) {
        instance.eventRegistrar = eventRegistrar;
    }

    public static void setMessagesIconViewModel(MainPresenter instance, MessagesIconViewModel messagesIconViewModel) {
        instance.messagesIconViewModel = messagesIconViewModel;
    }

    /**
     * The radius value list is stored as searchKeywords.
     */
    public static void setRadiusValues(MainPresenter instance, List<String> searchKeywords) {
        instance.searchKeywords = searchKeywords;
    }

    public static void setLocationStore(MainPresenter instance, SearchCriteriaViewModel locationStore) {
        instance.locationStore = locationStore;
    }

    /**
     * The ApiService is stored as dataRepository.
     */
    public static void setDataRepository(MainPresenter instance, ApiService dataRepository) {
        instance.dataRepository = dataRepository;
    }

    public static void setScreenTracker(MainPresenter instance, AnalyticsTracker analytics) {
        // Writes the AnalyticsTracker into the analytics field.
        instance.analytics = analytics;
    }

    public static void setRefreshSubject(MainPresenter instance, rx.subjects.BehaviorSubject<String> refreshSubject) {
        instance.refreshSubject = refreshSubject;
    }

    /**
     * The firstLoad flag ends up in profileLoaded.
     */
    public static void setFirstLoad(MainPresenter instance, AtomicBoolean profileLoaded) {
        instance.profileLoaded = profileLoaded;
    }

    /**
     * The refreshing flag ends up in searchRequested.
     */
    public static void setRefreshing(MainPresenter instance, AtomicBoolean searchRequested) {
        instance.searchRequested = searchRequested;
    }

    /**
     * The AtomicInteger is stored as pageIndex.
     */
    public static void setCounter(MainPresenter instance, AtomicInteger pageIndex) {
        instance.pageIndex = pageIndex;
    }

    /**
     * Stores a reference to the given list as randomIds, so the presenter shares that list object
     * with whoever else holds it.
     */
    public static void setIds(MainPresenter instance, ArrayList<Integer> randomIds) {
        instance.randomIds = randomIds;
    }

    public static void setVipRandomParams(MainPresenter instance,
            VipRandomParams vipRandomParams) {
        instance.vipRandomParams = vipRandomParams;
    }

    /**
     * Stores the BehaviorSubject<Boolean> into searchFailed.
     */
    public static void setLoadingState(MainPresenter instance,
            rx.subjects.BehaviorSubject<Boolean> searchFailed) {
        instance.searchFailed = searchFailed;
    }
}
