/*
 * Builds VipPresenter instances for Dagger. It keeps twelve Providers. On each get() it constructs
 * a presenter and pushes one value from every provider into its fields through static setters.
 * LifecycleComponentInjector fills the subscription and logger fields and ActivityInjector2 the
 * rest. It mirrors UserProfilePresenterFactory without the CallbackManager. Providers are queried
 * afresh per call, so sharing between presenters depends on each provider's scoping.
 */
package pl.fenvitix.whitelabel.activity.vip;

import dagger.internal.Factory;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.ActivityInjector2;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class VipPresenterFactory
        implements Factory<VipPresenter>
{
    /**
     * First of two CompositeSubscription providers. This one fills the scope subscriptions and the
     * next one the load subscriptions, and only their position tells them apart.
     */
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeSubscriptionsProvider;
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadSubscriptionsProvider;
    private final javax.inject.Provider<TaggedLogger> loggerProvider;
    private final javax.inject.Provider<ActivityHolder> activityProvider;
    /**
     * First of two EventBus providers. This one feeds injectAccountRepository, and
     * secondBusProvider feeds injectEventStream.
     */
    private final javax.inject.Provider<EventBus> eventBusProvider;
    private final javax.inject.Provider<EventBus> secondBusProvider;
    private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;
    private final javax.inject.Provider<BackHandlerStack> backHandlerProvider;
    private final javax.inject.Provider<ScreenTransition.TransitionState> transitionStateProvider;
    private final javax.inject.Provider<ApiService> apiServiceProvider;
    private final javax.inject.Provider<RetrofitService> retrofitServiceProvider;
    private final javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> booleanObservableProvider;

    /**
     * Both CompositeSubscription providers share one type, and so do both EventBus providers. Swapping either
     * pair still compiles but injects the wrong instance, so the order here, in create() and at
     * the call site must match.
     */
    public VipPresenterFactory(
            javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeSubscriptionsProvider,
            javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadSubscriptionsProvider,
            javax.inject.Provider<TaggedLogger> loggerProvider,
            javax.inject.Provider<ActivityHolder> activityProvider,
            javax.inject.Provider<EventBus> eventBusProvider,
            javax.inject.Provider<EventBus> secondBusProvider,
            javax.inject.Provider<AnalyticsTracker> analyticsProvider,
            javax.inject.Provider<BackHandlerStack> backHandlerProvider,
            javax.inject.Provider<ScreenTransition.TransitionState> transitionStateProvider,
            javax.inject.Provider<ApiService> apiServiceProvider,
            javax.inject.Provider<RetrofitService> retrofitServiceProvider,
            javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> booleanObservableProvider) {
        // Only stores the providers. None is queried until createPresenter runs.
        this.scopeSubscriptionsProvider = scopeSubscriptionsProvider;
        this.loadSubscriptionsProvider = loadSubscriptionsProvider;
        this.loggerProvider = loggerProvider;
        this.activityProvider = activityProvider;
        this.eventBusProvider = eventBusProvider;
        this.secondBusProvider = secondBusProvider;
        this.analyticsProvider = analyticsProvider;
        this.backHandlerProvider = backHandlerProvider;
        this.transitionStateProvider = transitionStateProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.retrofitServiceProvider = retrofitServiceProvider;
        this.booleanObservableProvider = booleanObservableProvider;
    }

    /**
     * Never caches. Every call creates a new presenter and calls each provider once more.
     */
    public VipPresenter createPresenter() {
        // The package-private no-argument constructor can only be called from within this package.
        VipPresenter instance = new VipPresenter();
        // Providers are called in this fixed sequence, lifecycle fields before activity fields.
        // The order matters only if a provider has side effects.
        LifecycleComponentInjector.setScopeSubscriptions(instance, this.scopeSubscriptionsProvider.get());
        LifecycleComponentInjector.setLoadSubscriptions(instance, this.loadSubscriptionsProvider.get());
        LifecycleComponentInjector.setLogger(instance, this.loggerProvider.get());
        ActivityInjector2.injectActivityProvider(instance, this.activityProvider.get());
        // Only the setter name separates the two buses here, since both values are EventBus.
        ActivityInjector2.injectAccountRepository(instance, this.eventBusProvider.get());
        ActivityInjector2.injectEventStream(instance, this.secondBusProvider.get());
        ActivityInjector2.injectAnalytics(instance, this.analyticsProvider.get());
        ActivityInjector2.injectConnectivity(instance, this.backHandlerProvider.get());
        ActivityInjector2.injectTransitionState(instance, this.transitionStateProvider.get());
        ActivityInjector2.injectApiService(instance, this.apiServiceProvider.get());
        ActivityInjector2.injectRetrofitService(instance, this.retrofitServiceProvider.get());
        // The last setter. Unlike UserProfilePresenterFactory, nothing presenter-specific follows.
        ActivityInjector2.injectBooleanSubject(instance, this.booleanObservableProvider.get());
        return instance;
    }

    @Override
    public VipPresenter get() {
        // Dagger's entry point. It delegates to createPresenter, so each get() returns a new
        // presenter.
        return createPresenter();
    }

    /**
     * Wraps the twelve providers in a new factory, passing them through in constructor order.
     */
    public static Factory<VipPresenter> create(
            javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeSubscriptionsProvider,
            javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadSubscriptionsProvider,
            javax.inject.Provider<TaggedLogger> loggerProvider,
            javax.inject.Provider<ActivityHolder> activityProvider,
            javax.inject.Provider<EventBus> eventBusProvider,
            javax.inject.Provider<EventBus> secondBusProvider,
            javax.inject.Provider<AnalyticsTracker> analyticsProvider,
            javax.inject.Provider<BackHandlerStack> backHandlerProvider,
            javax.inject.Provider<ScreenTransition.TransitionState> transitionStateProvider,
            javax.inject.Provider<ApiService> apiServiceProvider,
            javax.inject.Provider<RetrofitService> retrofitServiceProvider,
            javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> booleanObservableProvider) {
        return new VipPresenterFactory(scopeSubscriptionsProvider, loadSubscriptionsProvider, loggerProvider, activityProvider, eventBusProvider, secondBusProvider, analyticsProvider, backHandlerProvider, transitionStateProvider, apiServiceProvider, retrofitServiceProvider, booleanObservableProvider);
    }
}
