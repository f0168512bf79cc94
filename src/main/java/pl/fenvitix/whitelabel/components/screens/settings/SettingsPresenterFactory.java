/*
 * Builds fully injected SettingsPresenter instances in the form of a Dagger Factory. The
 * constructor, or create, stores one provider per dependency. Each get call then makes a new
 * presenter, takes one value from each provider and writes it through LifecycleComponentInjector
 * for the base-class parts and through SettingsPresenterInjector for the rest. The returned
 * presenter is ready for attachScope, which uses the event bus, backend service and analytics at
 * once.
 */
package pl.fenvitix.whitelabel.components.screens.settings;

import io.realm.Realm;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class SettingsPresenterFactory implements dagger.internal.Factory {
  /**
   * Supplies the CompositeSubscription used as the presenter's scope subscriptions.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider;

  /**
   * Supplies the CompositeSubscription used as the presenter's load subscriptions.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;

  /**
   * Supplies the logger set on the presenter's base class.
   */
  private final javax.inject.Provider<TaggedLogger> preferencesProvider;

  private final javax.inject.Provider<EventBus> eventBusProvider;

  /**
   * Passed on as a provider rather than resolved, so no Realm is obtained while the presenter is
   * built.
   */
  private final javax.inject.Provider<Realm> realmProvider;

  private final javax.inject.Provider<RetrofitService> retrofitServiceProvider;

  private final javax.inject.Provider<ErrorHandler> errorReporterProvider;

  private final javax.inject.Provider<ApiService> accountRepositoryProvider;

  private final javax.inject.Provider<ActivityHolder> activityNavigatorProvider;

  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Untyped access that returns the same result as get: a new presenter on each call.
   */
  public Object a() {
    return get();
  }

  public SettingsPresenterFactory(javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider,
      javax.inject.Provider<TaggedLogger> preferencesProvider,
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<Realm> realmProvider,
      javax.inject.Provider<RetrofitService> retrofitServiceProvider,
      javax.inject.Provider<ErrorHandler> errorReporterProvider,
      javax.inject.Provider<ApiService> accountRepositoryProvider,
      javax.inject.Provider<ActivityHolder> activityNavigatorProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.preferencesProvider = preferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.realmProvider = realmProvider;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call builds a separate presenter and calls get once on every provider except
   * realmProvider; a provider that returns new objects gives each presenter its own. Every field
   * is set before the instance is returned, so no presenter method runs with a missing dependency.
   */
  public SettingsPresenter get() {
    SettingsPresenter instance = new SettingsPresenter();
    LifecycleComponentInjector.setScopeSubscriptions(instance, ioSchedulerProvider.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, mainSchedulerProvider.get());
    LifecycleComponentInjector.setLogger(instance, preferencesProvider.get());
    SettingsPresenterInjector.setEventBus(instance, eventBusProvider.get());
    SettingsPresenterInjector.setRealmProvider(instance, realmProvider);
    SettingsPresenterInjector.setRetrofitService(instance, retrofitServiceProvider.get());
    SettingsPresenterInjector.setErrorReporter(instance, errorReporterProvider.get());
    SettingsPresenterInjector.setAccountRepository(instance, accountRepositoryProvider.get());
    SettingsPresenterInjector.setActivityNavigator(instance, activityNavigatorProvider.get());
    SettingsPresenterInjector.setAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the providers in a new factory; nothing is resolved until
   * get.
   */
  public static dagger.internal.Factory<SettingsPresenter> create(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider,
      javax.inject.Provider<TaggedLogger> preferencesProvider,
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<Realm> realmProvider,
      javax.inject.Provider<RetrofitService> retrofitServiceProvider,
      javax.inject.Provider<ErrorHandler> errorReporterProvider,
      javax.inject.Provider<ApiService> accountRepositoryProvider,
      javax.inject.Provider<ActivityHolder> activityNavigatorProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
    return new SettingsPresenterFactory(ioSchedulerProvider, mainSchedulerProvider, preferencesProvider, eventBusProvider, realmProvider, retrofitServiceProvider, errorReporterProvider, accountRepositoryProvider, activityNavigatorProvider, analyticsProvider);
  }
}
