/*
 * Builds a fully wired MainPresenter for Dagger. The constructor only stores 25 providers; each
 * get() creates a new presenter and fills its fields one provider at a time. The base-class fields
 * (scope subscriptions, load subscriptions and logger) are set through LifecycleComponentInjector,
 * and the rest go through MainPresenterInjector's static setters. Every provider except realm is
 * resolved during get(); realm is handed over as the Provider itself, not as a Realm. Several
 * provider names differ from the presenter fields they end up in, so follow the setter calls, not
 * the names, when rewiring.
 */
package pl.fenvitix.whitelabel.components.screens.main;

import android.content.Context;

import dagger.internal.Factory;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.components.screens.main.header.ColorSettings;
import pl.fenvitix.whitelabel.components.screens.search.viewmodel.SearchCriteriaViewModel;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.models.data.VipRandomParams;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class MainPresenterFactory implements Factory<MainPresenter> {
    /**
     * Several providers share a type: two CompositeSubscription, two EventBus and three AtomicBoolean. Swapping
     * same-typed constructor arguments still compiles but wires the wrong object.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> ioScheduler;

    /**
     * Resolved into the presenter's load subscriptions through
     * LifecycleComponentInjector.setLoadSubscriptions. The ioScheduler provider feeds the scope
     * subscriptions instead.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> uiScheduler;

    /**
     * Becomes the presenter's logger through LifecycleComponentInjector.setLogger.
     */
    private final Provider<TaggedLogger> helper;

    private final Provider<Context> context;

    /**
     * Ends up in MainPresenter.eventBus, while the preferences provider ends up in dataBus.
     */
    private final Provider<EventBus> settings;

    private final Provider<EventBus> preferences;

    private final Provider<RetrofitService> retrofitService;

    /**
     * Stored in the presenter's reloadRequested field.
     */
    private final Provider<AtomicBoolean> loadingFlag;

    private final Provider<pl.fenvitix.whitelabel.activity.ActivityHolder> navigator;

    /**
     * Stored in the presenter's crashReporter field.
     */
    private final Provider<ErrorHandler> session;

    /**
     * Never resolved in this class. The Provider object itself is stored in
     * MainPresenter.realmProvider.
     */
    private final Provider<Realm> realm;

    /**
     * Stored in the presenter's headerPresenter field.
     */
    private final Provider<ColorSettings> colorSettings;

    /**
     * Stored in eventRegistrar. The presenter's analytics field is filled from screenTracker
     * instead.
     */
    private final Provider<BackHandlerStack> analytics;

    private final Provider<MessagesIconViewModel> messagesIconViewModel;

    /**
     * Stored in the presenter's searchKeywords field.
     */
    private final Provider<List<String>> radiusValues;

    /**
     * Stored in the presenter's locationStore field.
     */
    private final Provider<SearchCriteriaViewModel> searchParams;

    /**
     * Stored in the presenter's dataRepository field.
     */
    private final Provider<ApiService> screenConfig;

    private final Provider<AnalyticsTracker> screenTracker;

    /**
     * Stored in the presenter's refreshSubject field.
     */
    private final Provider<rx.subjects.BehaviorSubject<String>> titleSubject;

    /**
     * firstLoad, refreshing and loadingFlag are all AtomicBoolean providers. They land in
     * profileLoaded, searchRequested and reloadRequested respectively.
     */
    private final Provider<AtomicBoolean> firstLoad;

    private final Provider<AtomicBoolean> refreshing;

    /**
     * Stored in the presenter's pageIndex field.
     */
    private final Provider<AtomicInteger> counter;

    /**
     * Stored in the presenter's randomIds field.
     */
    private final Provider<ArrayList<Integer>> ids;

    private final Provider<VipRandomParams> vipRandomParams;

    /**
     * Stored in the presenter's searchFailed field.
     */
    private final Provider<rx.subjects.BehaviorSubject<Boolean>> loadingState;

    public MainPresenterFactory(
            Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
            Provider<rx.subscriptions.CompositeSubscription> uiScheduler,
            Provider<TaggedLogger> helper,
            Provider<Context> context,
            Provider<EventBus> settings,
            Provider<EventBus> preferences,
            Provider<RetrofitService> retrofitService,
            Provider<AtomicBoolean> loadingFlag,
            Provider<pl.fenvitix.whitelabel.activity.ActivityHolder> navigator,
            Provider<ErrorHandler> session,
            Provider<Realm> realm,
            Provider<ColorSettings> colorSettings,
            Provider<BackHandlerStack> analytics,
            Provider<MessagesIconViewModel> messagesIconViewModel,
            Provider<List<String>> radiusValues,
            Provider<SearchCriteriaViewModel> searchParams,
            Provider<ApiService> screenConfig,
            Provider<AnalyticsTracker> screenTracker,
            Provider<rx.subjects.BehaviorSubject<String>> titleSubject,
            Provider<AtomicBoolean> firstLoad,
            Provider<AtomicBoolean> refreshing,
            Provider<AtomicInteger> counter,
            Provider<ArrayList<Integer>> ids,
            Provider<VipRandomParams> vipRandomParams,
            Provider<rx.subjects.BehaviorSubject<Boolean>> loadingState) {
        // Only stores the providers. Nothing is resolved until get(), so building the factory has
        // no effect on the bindings behind it.
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.helper = helper;
        this.context = context;
        this.settings = settings;
        this.preferences = preferences;
        this.retrofitService = retrofitService;
        this.loadingFlag = loadingFlag;
        this.navigator = navigator;
        this.session = session;
        this.realm = realm;
        this.colorSettings = colorSettings;
        this.analytics = analytics;
        this.messagesIconViewModel = messagesIconViewModel;
        this.radiusValues = radiusValues;
        this.searchParams = searchParams;
        this.screenConfig = screenConfig;
        this.screenTracker = screenTracker;
        this.titleSubject = titleSubject;
        this.firstLoad = firstLoad;
        this.refreshing = refreshing;
        this.counter = counter;
        this.ids = ids;
        this.vipRandomParams = vipRandomParams;
        this.loadingState = loadingState;
    }

    @Override
    public MainPresenter get() {
        // Nothing is cached here. Each call builds a new MainPresenter and calls every resolved
        // provider's get() again.
        return createMainPresenter();
    }

    public MainPresenter createMainPresenter() {
        // Plain no-arg construction. Every dependency is written into fields afterwards, so
        // MainPresenter's constructor cannot rely on any injected field.
        MainPresenter instance = new MainPresenter();
        LifecycleComponentInjector.setScopeSubscriptions(instance, ioScheduler.get());
        LifecycleComponentInjector.setLoadSubscriptions(instance, uiScheduler.get());
        LifecycleComponentInjector.setLogger(instance, helper.get());
        // MainPresenterInjector's setters below each only assign one field, so their relative
        // order does not change the result.
        MainPresenterInjector.setContext(instance, context.get());
        MainPresenterInjector.setEventBus(instance, settings.get());
        MainPresenterInjector.setDataBus(instance, preferences.get());
        MainPresenterInjector.setRetrofitService(instance, retrofitService.get());
        MainPresenterInjector.setLoadingFlag(instance, loadingFlag.get());
        MainPresenterInjector.setNavigator(instance, navigator.get());
        MainPresenterInjector.setSession(instance, session.get());
        // Passes the provider itself, matching setRealm's Provider<Realm> parameter.
        MainPresenterInjector.setRealm(instance, realm);
        MainPresenterInjector.setColorSettings(instance, colorSettings.get());
        MainPresenterInjector.setAnalytics(instance, analytics.get());
        MainPresenterInjector.setMessagesIconViewModel(instance, messagesIconViewModel.get());
        MainPresenterInjector.setRadiusValues(instance, radiusValues.get());
        MainPresenterInjector.setLocationStore(instance, searchParams.get());
        MainPresenterInjector.setDataRepository(instance, screenConfig.get());
        MainPresenterInjector.setScreenTracker(instance, screenTracker.get());
        MainPresenterInjector.setRefreshSubject(instance, titleSubject.get());
        MainPresenterInjector.setFirstLoad(instance, firstLoad.get());
        MainPresenterInjector.setRefreshing(instance, refreshing.get());
        MainPresenterInjector.setCounter(instance, counter.get());
        MainPresenterInjector.setIds(instance, ids.get());
        MainPresenterInjector.setVipRandomParams(instance, vipRandomParams.get());
        MainPresenterInjector.setLoadingState(instance, loadingState.get());
        // The presenter is returned with all 25 injection calls made. Attaching a view happens
        // later, in MainView.onAttachedToWindow.
        return instance;
    }

    public static Factory<MainPresenter> create(
            Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
            Provider<rx.subscriptions.CompositeSubscription> uiScheduler,
            Provider<TaggedLogger> helper,
            Provider<Context> context,
            Provider<EventBus> settings,
            Provider<EventBus> preferences,
            Provider<RetrofitService> retrofitService,
            Provider<AtomicBoolean> loadingFlag,
            Provider<pl.fenvitix.whitelabel.activity.ActivityHolder> navigator,
            Provider<ErrorHandler> session,
            Provider<Realm> realm,
            Provider<ColorSettings> colorSettings,
            Provider<BackHandlerStack> analytics,
            Provider<MessagesIconViewModel> messagesIconViewModel,
            Provider<List<String>> radiusValues,
            Provider<SearchCriteriaViewModel> searchParams,
            Provider<ApiService> screenConfig,
            Provider<AnalyticsTracker> screenTracker,
            Provider<rx.subjects.BehaviorSubject<String>> titleSubject,
            Provider<AtomicBoolean> firstLoad,
            Provider<AtomicBoolean> refreshing,
            Provider<AtomicInteger> counter,
            Provider<ArrayList<Integer>> ids,
            Provider<VipRandomParams> vipRandomParams,
            Provider<rx.subjects.BehaviorSubject<Boolean>> loadingState) {
        // Arguments are forwarded in constructor order. Same-typed providers are matched by
        // position only.
        return new MainPresenterFactory(ioScheduler, uiScheduler, helper, context, settings, preferences, retrofitService, loadingFlag, navigator, session, realm, colorSettings, analytics, messagesIconViewModel, radiusValues, searchParams, screenConfig, screenTracker, titleSubject, firstLoad, refreshing, counter, ids, vipRandomParams, loadingState);
    }
}
