/*
 * Builds SearchActivityPresenter instances for Dagger: the constructor stores one Provider per
 * dependency, and each get call goes through the method a to createPresenter, which makes a new
 * presenter and pulls one value from every provider to fill its fields. The two
 * CompositeSubscription objects and the logger are set through LifecycleComponentInjector, the
 * rest through ActivityInjector2. Whether two presenters share a dependency depends only on what
 * the providers return.
 */
package pl.fenvitix.whitelabel.activity.search;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.ActivityInjector2;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class SearchActivityPresenterFactory implements dagger.internal.Factory {
  /**
   * Supplies the CompositeSubscription that createPresenter sets as the presenter's scope
   * subscriptions.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> schedulerMain;

  /**
   * Supplies the CompositeSubscription set as the presenter's load subscriptions; the search
   * presenter adds its CancelSignal subscription through addLoadSubscription.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> schedulerIo;

  private final javax.inject.Provider<TaggedLogger> logger;

  /**
   * Its value is handed to injectActivityProvider.
   */
  private final javax.inject.Provider<ActivityHolder> activityHolder;

  /**
   * Supplies the EventBus handed to injectEventBus.
   */
  private final javax.inject.Provider<EventBus> eventBus;

  /**
   * Same type as eventBus but passed to injectEventStream, so the two providers may give different
   * buses.
   */
  private final javax.inject.Provider<EventBus> stickyBus;

  private final javax.inject.Provider<AnalyticsTracker> analyticsTracker;

  /**
   * Its value is passed to injectConnectivity.
   */
  private final javax.inject.Provider<BackHandlerStack> backHandlerStack;

  private final javax.inject.Provider<ScreenTransition.TransitionState> transitionState;

  private final javax.inject.Provider<ApiService> apiService;

  private final javax.inject.Provider<RetrofitService> retrofitService;

  private final javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> booleanObservable;

  /**
   * Each call returns a new presenter, since a delegates straight to createPresenter.
   */
  @Override
  public Object get() {
    return a();
  }

  public Object a() {
    return createPresenter();
  }

  public SearchActivityPresenterFactory(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> schedulerMainProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> schedulerIoProvider,
      javax.inject.Provider<TaggedLogger> loggerProvider,
      javax.inject.Provider<ActivityHolder> activityHolderProvider,
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<EventBus> stickyBusProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<BackHandlerStack> backHandlerStackProvider,
      javax.inject.Provider<ScreenTransition.TransitionState> transitionStateProvider,
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<RetrofitService> retrofitServiceProvider,
      javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> booleanObservableProvider) {
    this.schedulerMain = schedulerMainProvider;
    this.schedulerIo = schedulerIoProvider;
    this.logger = loggerProvider;
    this.activityHolder = activityHolderProvider;
    this.eventBus = eventBusProvider;
    this.stickyBus = stickyBusProvider;
    this.analyticsTracker = analyticsTrackerProvider;
    this.backHandlerStack = backHandlerStackProvider;
    this.transitionState = transitionStateProvider;
    this.apiService = apiServiceProvider;
    this.retrofitService = retrofitServiceProvider;
    this.booleanObservable = booleanObservableProvider;
  }

  /**
   * Every provider's get runs once here, in field order, and the instance is returned only after
   * all twelve fields are set, so callers receive it fully injected.
   */
  public SearchActivityPresenter createPresenter() {
    SearchActivityPresenter instance = new SearchActivityPresenter();
    // Subscriptions and logger are set first through LifecycleComponentInjector; the remaining
    // nine fields go through ActivityInjector2.
    LifecycleComponentInjector.setScopeSubscriptions(instance, schedulerMain.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, schedulerIo.get());
    LifecycleComponentInjector.setLogger(instance, logger.get());
    ActivityInjector2.injectActivityProvider(instance, activityHolder.get());
    ActivityInjector2.injectEventBus(instance, eventBus.get());
    ActivityInjector2.injectEventStream(instance, stickyBus.get());
    ActivityInjector2.injectAnalytics(instance, analyticsTracker.get());
    ActivityInjector2.injectConnectivity(instance, backHandlerStack.get());
    ActivityInjector2.injectTransitionState(instance, transitionState.get());
    ActivityInjector2.injectApiService(instance, apiService.get());
    ActivityInjector2.injectRetrofitService(instance, retrofitService.get());
    ActivityInjector2.injectBooleanObservable(instance, booleanObservable.get());
    return instance;
  }

  /**
   * Static entry point equivalent to calling the constructor with the same twelve providers in the
   * same order.
   */
  public static dagger.internal.Factory<SearchActivityPresenter> create(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> schedulerMainProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> schedulerIoProvider,
      javax.inject.Provider<TaggedLogger> loggerProvider,
      javax.inject.Provider<ActivityHolder> activityHolderProvider,
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<EventBus> stickyBusProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<BackHandlerStack> backHandlerStackProvider,
      javax.inject.Provider<ScreenTransition.TransitionState> transitionStateProvider,
      javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<RetrofitService> retrofitServiceProvider,
      javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> booleanObservableProvider) {
    return new SearchActivityPresenterFactory(schedulerMainProvider, schedulerIoProvider, loggerProvider, activityHolderProvider, eventBusProvider, stickyBusProvider, analyticsTrackerProvider, backHandlerStackProvider, transitionStateProvider, apiServiceProvider, retrofitServiceProvider, booleanObservableProvider);
  }
}
