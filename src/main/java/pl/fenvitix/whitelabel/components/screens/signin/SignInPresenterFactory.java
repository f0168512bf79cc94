/*
 * Builds SignInPresenter instances for dependency injection. Each get() goes to createPresenter,
 * which makes the presenter with its empty constructor. It sets the inherited logger and both
 * subscription containers through LifecycleComponentInjector, then fills the presenter's own
 * fields through SignInPresenterInjector. Every provider but adapterProvider is resolved once per
 * presenter; adapterProvider is passed on unresolved so the presenter can ask it for an adapter on
 * each state load. Nothing is cached, so each get() returns a new presenter.
 */
package pl.fenvitix.whitelabel.components.screens.signin;

import android.content.Context;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class SignInPresenterFactory implements Factory {

    /**
     * Supplies a CompositeSubscription, which is installed as the presenter's scope subscriptions.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;

    /**
     * Also supplies a CompositeSubscription, installed as the load subscriptions that onLoadState
     * registers into.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider;

    /**
     * Its TaggedLogger becomes the presenter's logger field, which logs each page selection.
     */
    private final Provider<TaggedLogger> trackerProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<Context> contextProvider;

    private final Provider<ActivityHolder> activityRouterProvider;

    private final Provider<AnalyticsTracker> navigatorProvider;

    /**
     * Supplies a DateTimeFormatter, which ends up in the presenter's field named bus.
     */
    private final Provider<org.joda.time.format.DateTimeFormatter> busProvider;

    private final Provider<List<Object>> screensProvider;

    private final Provider<ScreenPagerAdapter> adapterProvider;

    public SignInPresenterFactory(Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider, Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider, Provider<TaggedLogger> trackerProvider, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider, Provider<ActivityHolder> activityRouterProvider, Provider<AnalyticsTracker> navigatorProvider, Provider<org.joda.time.format.DateTimeFormatter> busProvider, Provider<List<Object>> screensProvider, Provider<ScreenPagerAdapter> adapterProvider) {
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.trackerProvider = trackerProvider;
        this.eventBusProvider = eventBusProvider;
        this.contextProvider = contextProvider;
        this.activityRouterProvider = activityRouterProvider;
        this.navigatorProvider = navigatorProvider;
        this.busProvider = busProvider;
        this.screensProvider = screensProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * The raw Factory interface returns Object, so this forwards to the typed method.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    public SignInPresenter createPresenter() {
        SignInPresenter instance = new SignInPresenter();
        // Base-class fields are set first, then the presenter's own, and all are in place before
        // the presenter is returned to the lifecycle that reads them.
        LifecycleComponentInjector.setScopeSubscriptions(instance, mainSchedulerProvider.get());
        LifecycleComponentInjector.setLoadSubscriptions(instance, ioSchedulerProvider.get());
        LifecycleComponentInjector.setLogger(instance, trackerProvider.get());
        SignInPresenterInjector.injectEventBus(instance, eventBusProvider.get());
        SignInPresenterInjector.injectContext(instance, contextProvider.get());
        SignInPresenterInjector.injectActivityRouter(instance, activityRouterProvider.get());
        SignInPresenterInjector.injectNavigator(instance, navigatorProvider.get());
        SignInPresenterInjector.injectBus(instance, busProvider.get());
        SignInPresenterInjector.injectScreens(instance, screensProvider.get());
        // Stores the provider itself rather than a value, so no adapter is fetched until
        // onLoadState asks for one.
        SignInPresenterInjector.injectAdapterProvider(instance, adapterProvider);
        return instance;
    }

    /**
     * Static entry point that wraps the same ten providers; the raw-typed factory is returned
     * under the typed Factory<SignInPresenter> interface.
     */
    public static Factory<SignInPresenter> create(Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider, Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider, Provider<TaggedLogger> trackerProvider, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider, Provider<ActivityHolder> activityRouterProvider, Provider<AnalyticsTracker> navigatorProvider, Provider<org.joda.time.format.DateTimeFormatter> busProvider, Provider<List<Object>> screensProvider, Provider<ScreenPagerAdapter> adapterProvider) {
        return new SignInPresenterFactory(mainSchedulerProvider, ioSchedulerProvider, trackerProvider, eventBusProvider, contextProvider, activityRouterProvider, navigatorProvider, busProvider, screensProvider, adapterProvider);
    }
}
