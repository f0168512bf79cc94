/*
 * Builds MainActivityPresenter objects from seventeen injected providers. Each get() creates a new
 * presenter with its no-argument constructor, then fills its fields with static setters in a fixed
 * order: LifecycleComponentInjector first, then ActivityInjector2, then MainScreenInjector. Each
 * call pulls a value from every provider except menuProvider, which is handed over as the Provider
 * itself. preferences is read twice, once for injectAnalytics and once for setPreferences. Whether
 * those two reads return the same object depends on how that provider is scoped.
 */
package pl.fenvitix.whitelabel.activity.main;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import dagger.internal.Factory;
import javax.inject.Provider;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.ActivityInjector2;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.components.panes.menu.MenuAdapter;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class MainScreenFactory implements Factory<MainActivityPresenter> {
    private final Provider<TaggedLogger> networkHelper;

    /**
     * Supplies the CompositeSubscription that createScreen passes to setScopeSubscriptions.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> ioScheduler;

    /**
     * Supplies the CompositeSubscription that createScreen passes to setLoadSubscriptions.
     */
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
     * Holds a BackHandlerStack, not an event bus; createScreen passes it to injectConnectivity.
     */
    private final Provider<BackHandlerStack> eventBus;

    private final Provider<ScreenTransition.TransitionState> userRepository;

    /**
     * Holds an ApiService, passed to injectConfigRepository; the RetrofitService comes from
     * apiService.
     */
    private final Provider<ApiService> configRepository;

    private final Provider<RetrofitService> apiService;

    private final Provider<rx.subjects.BehaviorSubject<Boolean>> connectivityStream;

    private final Provider<Context> context;

    private final Provider<MenuAdapter> menuProvider;

    private final Provider<AtomicBoolean> isLoading;

    private final Provider<AtomicBoolean> isVisible;

    private final Provider<rx.subjects.BehaviorSubject<String>> titleSource;

    @Override
    public MainActivityPresenter get() {
        return createScreen();
    }

    /**
     * Parameter order differs from field order: ioScheduler and mainScheduler come before
     * networkHelper. The two CompositeSubscription providers share a type, as do the two EventBus and the two
     * AtomicBoolean providers, so swapping them at a call site still compiles.
     */
    public MainScreenFactory(Provider<rx.subscriptions.CompositeSubscription> ioScheduler, Provider<rx.subscriptions.CompositeSubscription> mainScheduler, Provider<TaggedLogger> networkHelper, Provider<ActivityHolder> activityNavigator, Provider<EventBus> sessionManager, Provider<EventBus> settingsManager, Provider<AnalyticsTracker> preferences, Provider<BackHandlerStack> eventBus, Provider<ScreenTransition.TransitionState> userRepository, Provider<ApiService> configRepository, Provider<RetrofitService> apiService, Provider<rx.subjects.BehaviorSubject<Boolean>> connectivityStream, Provider<Context> context, Provider<MenuAdapter> menuProvider, Provider<AtomicBoolean> isLoading, Provider<AtomicBoolean> isVisible, Provider<rx.subjects.BehaviorSubject<String>> titleSource) {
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
        this.context = context;
        this.menuProvider = menuProvider;
        this.isLoading = isLoading;
        this.isVisible = isVisible;
        this.titleSource = titleSource;
    }

    /**
     * The constructor takes no arguments, so every dependency is assigned only after it returns.
     * Code in the presenter's constructor therefore sees all these fields unset. The presenter is
     * returned only after all seventeen setters have run.
     */
    public MainActivityPresenter createScreen() {
        MainActivityPresenter instance = new MainActivityPresenter(
        );
        LifecycleComponentInjector.setScopeSubscriptions(instance, ioScheduler.get());
        LifecycleComponentInjector.setLoadSubscriptions(instance, mainScheduler.get());
        // networkHelper is a TaggedLogger provider and feeds the logger field.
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
        MainScreenInjector.setContext(instance, context.get());
        // This is a second preferences.get() call, separate from the one above, and it fills
        // MainScreenInjector's settings field.
        MainScreenInjector.setPreferences(instance, preferences.get());
        // Passes the provider itself rather than calling get(). No MenuAdapter is built here; the
        // presenter can request one later, as often as it needs.
        MainScreenInjector.setMenuProvider(instance, menuProvider);
        // isLoading's AtomicBoolean is stored in the presenter's finished field, and the next line
        // stores isVisible's in resetFlag.
        MainScreenInjector.setLoading(instance, isLoading.get());
        MainScreenInjector.setVisible(instance, isVisible.get());
        // titleSource's BehaviorSubject becomes the presenter's clearSubject.
        MainScreenInjector.setClearSubject(instance, titleSource.get());
        return instance;
    }

    /**
     * Takes the arguments in the constructor's order and returns the factory typed only as
     * Factory<MainActivityPresenter>.
     */
    public static Factory<MainActivityPresenter> create(Provider<rx.subscriptions.CompositeSubscription> ioScheduler, Provider<rx.subscriptions.CompositeSubscription> mainScheduler, Provider<TaggedLogger> networkHelper, Provider<ActivityHolder> activityNavigator, Provider<EventBus> sessionManager, Provider<EventBus> settingsManager, Provider<AnalyticsTracker> preferences, Provider<BackHandlerStack> eventBus, Provider<ScreenTransition.TransitionState> userRepository, Provider<ApiService> configRepository, Provider<RetrofitService> apiService, Provider<rx.subjects.BehaviorSubject<Boolean>> connectivityStream, Provider<Context> context, Provider<MenuAdapter> menuProvider, Provider<AtomicBoolean> isLoading, Provider<AtomicBoolean> isVisible, Provider<rx.subjects.BehaviorSubject<String>> titleSource) {
        return new MainScreenFactory(ioScheduler, mainScheduler, networkHelper, activityNavigator, sessionManager, settingsManager, preferences, eventBus, userRepository, configRepository, apiService, connectivityStream, context, menuProvider, isLoading, isVisible, titleSource);
    }
}
