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

/**
 * Builds a new SearchActivityPresenter on every call and fills its fields from the providers.
 * Nothing is cached between calls.
 */
public final class SearchActivityPresenterFactory implements b.a.b_2 {
  private final javax.a.a_2<j.j.b_2> schedulerMain;

  private final javax.a.a_2<j.j.b_2> schedulerIo;

  private final javax.a.a_2<TaggedLogger> logger;

  private final javax.a.a_2<ActivityHolder> activityHolder;

  private final javax.a.a_2<EventBus> eventBus;

  private final javax.a.a_2<EventBus> stickyBus;

  private final javax.a.a_2<AnalyticsTracker> analyticsTracker;

  private final javax.a.a_2<BackHandlerStack> backHandlerStack;

  private final javax.a.a_2<ScreenTransition.TransitionState> transitionState;

  private final javax.a.a_2<ApiService> apiService;

  private final javax.a.a_2<RetrofitService> retrofitService;

  private final javax.a.a_2<j.i.a_2<Boolean>> booleanObservable;

  /**
   * Same as createPresenter, so every call yields a separate presenter.
   */
  @Override
  public Object a() {
    return createPresenter();
  }

  /**
   * The two schedulers share a type, and so do the two event buses. Swapping them here or in
   * create still compiles, so parameter order alone keeps them apart.
   */
  public SearchActivityPresenterFactory(
      javax.a.a_2<j.j.b_2> schedulerMainProvider,
      javax.a.a_2<j.j.b_2> schedulerIoProvider,
      javax.a.a_2<TaggedLogger> loggerProvider,
      javax.a.a_2<ActivityHolder> activityHolderProvider,
      javax.a.a_2<EventBus> eventBusProvider,
      javax.a.a_2<EventBus> stickyBusProvider,
      javax.a.a_2<AnalyticsTracker> analyticsTrackerProvider,
      javax.a.a_2<BackHandlerStack> backHandlerStackProvider,
      javax.a.a_2<ScreenTransition.TransitionState> transitionStateProvider,
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<RetrofitService> retrofitServiceProvider,
      javax.a.a_2<j.i.a_2<Boolean>> booleanObservableProvider) {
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
   * Every field is set only after the constructor returns, so the presenter's constructor must not
   * use any of them.
   */
  public SearchActivityPresenter createPresenter() {
    SearchActivityPresenter instance = new SearchActivityPresenter();
    // The main scheduler goes to scope subscriptions and the IO one to load subscriptions.
    // Exchanging these two providers would compile without error.
    LifecycleComponentInjector.setScopeSubscriptions(instance, schedulerMain.a());
    LifecycleComponentInjector.setLoadSubscriptions(instance, schedulerIo.a());
    LifecycleComponentInjector.setLogger(instance, logger.a());
    ActivityInjector2.injectActivityProvider(instance, activityHolder.a());
    // eventBus feeds the event bus and stickyBus the event stream. Both are EventBus, so only this
    // call order keeps them apart.
    ActivityInjector2.injectEventBus(instance, eventBus.a());
    ActivityInjector2.injectEventStream(instance, stickyBus.a());
    ActivityInjector2.injectAnalytics(instance, analyticsTracker.a());
    ActivityInjector2.injectConnectivity(instance, backHandlerStack.a());
    ActivityInjector2.injectTransitionState(instance, transitionState.a());
    ActivityInjector2.injectApiService(instance, apiService.a());
    ActivityInjector2.injectRetrofitService(instance, retrofitService.a());
    ActivityInjector2.injectBooleanObservable(instance, booleanObservable.a());
    return instance;
  }

  public static b.a.b_2<SearchActivityPresenter> create(
      javax.a.a_2<j.j.b_2> schedulerMainProvider,
      javax.a.a_2<j.j.b_2> schedulerIoProvider,
      javax.a.a_2<TaggedLogger> loggerProvider,
      javax.a.a_2<ActivityHolder> activityHolderProvider,
      javax.a.a_2<EventBus> eventBusProvider,
      javax.a.a_2<EventBus> stickyBusProvider,
      javax.a.a_2<AnalyticsTracker> analyticsTrackerProvider,
      javax.a.a_2<BackHandlerStack> backHandlerStackProvider,
      javax.a.a_2<ScreenTransition.TransitionState> transitionStateProvider,
      javax.a.a_2<ApiService> apiServiceProvider,
      javax.a.a_2<RetrofitService> retrofitServiceProvider,
      javax.a.a_2<j.i.a_2<Boolean>> booleanObservableProvider) {
    // Arguments pass through in the constructor's declared order.
    return new SearchActivityPresenterFactory(schedulerMainProvider, schedulerIoProvider, loggerProvider, activityHolderProvider, eventBusProvider, stickyBusProvider, analyticsTrackerProvider, backHandlerStackProvider, transitionStateProvider, apiServiceProvider, retrofitServiceProvider, booleanObservableProvider);
  }
}
