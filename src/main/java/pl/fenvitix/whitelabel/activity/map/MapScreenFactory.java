/*
 * Builds MapScreen objects from twelve injected providers. Each get() creates a new MapScreen and
 * fills its fields through LifecycleComponentInjector and then ActivityInjector2. Those are the
 * same twelve setters, in the same order and with the same providers, that MainScreenFactory uses
 * before its screen-specific ones. Each call pulls one value from every provider, so a provider
 * that is not scoped gives each screen its own object.
 */
package pl.fenvitix.whitelabel.activity.map;

import dagger.internal.Factory;
import javax.inject.Provider;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.ActivityInjector2;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class MapScreenFactory implements Factory<MapScreen> {
    private final Provider<TaggedLogger> networkHelper;

    /**
     * Supplies the CompositeSubscription passed to setScopeSubscriptions; mainScheduler's goes to
     * setLoadSubscriptions.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> ioScheduler;

    private final Provider<rx.subscriptions.CompositeSubscription> mainScheduler;

    private final Provider<ActivityHolder> activityNavigator;

    /**
     * Its EventBus goes to injectAccountRepository, while settingsManager's goes to
     * injectEventStream.
     */
    private final Provider<EventBus> sessionManager;

    private final Provider<EventBus> settingsManager;

    private final Provider<AnalyticsTracker> preferences;

    /**
     * Holds a BackHandlerStack, which createScreen passes to injectConnectivity.
     */
    private final Provider<BackHandlerStack> eventBus;

    /**
     * Holds a ScreenTransition.TransitionState for injectTransitionState.
     */
    private final Provider<ScreenTransition.TransitionState> userRepository;

    /**
     * Holds an ApiService for injectConfigRepository; the RetrofitService comes from apiService.
     */
    private final Provider<ApiService> configRepository;

    private final Provider<RetrofitService> apiService;

    private final Provider<rx.subjects.BehaviorSubject<Boolean>> connectivityStream;

    @Override
    public MapScreen get() {
        return createScreen();
    }

    /**
     * The two CompositeSubscription providers share a type, as do the two EventBus providers. They are told
     * apart only by position, so a swapped argument still compiles. ioScheduler and mainScheduler
     * precede networkHelper.
     */
    public MapScreenFactory(Provider<rx.subscriptions.CompositeSubscription> ioScheduler, Provider<rx.subscriptions.CompositeSubscription> mainScheduler, Provider<TaggedLogger> networkHelper, Provider<ActivityHolder> activityNavigator, Provider<EventBus> sessionManager, Provider<EventBus> settingsManager, Provider<AnalyticsTracker> preferences, Provider<BackHandlerStack> eventBus, Provider<ScreenTransition.TransitionState> userRepository, Provider<ApiService> configRepository, Provider<RetrofitService> apiService, Provider<rx.subjects.BehaviorSubject<Boolean>> connectivityStream) {
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.networkHelper = networkHelper;
        this.activityNavigator = activityNavigator;
        this.sessionManager = sessionManager;
        this.settingsManager = settingsManager;
        this.preferences = preferences;
        this.eventBus = eventBus;
        this.userRepository = userRepository;
        this.configRepository = configRepository;
        this.apiService = apiService;
        this.connectivityStream = connectivityStream;
    }

    /**
     * MapScreen's constructor takes no arguments, so MapScreen and BaseActivity constructors run
     * before any of these fields are set. The screen is returned only after all twelve setters
     * have run.
     */
    public MapScreen createScreen() {
        MapScreen instance = new MapScreen();
        LifecycleComponentInjector.setScopeSubscriptions(instance, ioScheduler.get());
        LifecycleComponentInjector.setLoadSubscriptions(instance, mainScheduler.get());
        LifecycleComponentInjector.setLogger(instance, networkHelper.get());
        ActivityInjector2.injectActivityProvider(instance, activityNavigator.get());
        ActivityInjector2.injectAccountRepository(instance, sessionManager.get());
        ActivityInjector2.injectEventStream(instance, settingsManager.get());
        ActivityInjector2.injectAnalytics(instance, preferences.get());
        ActivityInjector2.injectConnectivity(instance, eventBus.get());
        ActivityInjector2.injectTransitionState(instance, userRepository.get());
        ActivityInjector2.injectConfigRepository(instance, configRepository.get());
        ActivityInjector2.injectRetrofitService(instance, apiService.get());
        ActivityInjector2.injectConnectivityStream(instance, connectivityStream.get());
        return instance;
    }

    /**
     * Takes the arguments in the constructor's order and returns the factory typed only as
     * Factory<MapScreen>.
     */
    public static Factory<MapScreen> create(Provider<rx.subscriptions.CompositeSubscription> ioScheduler, Provider<rx.subscriptions.CompositeSubscription> mainScheduler, Provider<TaggedLogger> networkHelper, Provider<ActivityHolder> activityNavigator, Provider<EventBus> sessionManager, Provider<EventBus> settingsManager, Provider<AnalyticsTracker> preferences, Provider<BackHandlerStack> eventBus, Provider<ScreenTransition.TransitionState> userRepository, Provider<ApiService> configRepository, Provider<RetrofitService> apiService, Provider<rx.subjects.BehaviorSubject<Boolean>> connectivityStream) {
        return new MapScreenFactory(ioScheduler, mainScheduler, networkHelper, activityNavigator, sessionManager, settingsManager, preferences, eventBus, userRepository, configRepository, apiService, connectivityStream);
    }
}
