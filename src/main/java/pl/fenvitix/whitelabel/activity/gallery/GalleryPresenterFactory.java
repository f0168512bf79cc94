package pl.fenvitix.whitelabel.activity.gallery;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.ActivityInjector2;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.utils.TaggedLogger;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

/**
 * Builds a new GalleryPresenter on each get call and fills its fields from the providers.
 */
public final class GalleryPresenterFactory implements b.a.b_2 {
  private final javax.a.a_2<j.j.b_2> ioScheduler;

  private final javax.a.a_2<j.j.b_2> mainScheduler;

  private final javax.a.a_2<TaggedLogger> taggedLogger;

  private final javax.a.a_2<ActivityHolder> activityHolder;

  private final javax.a.a_2<EventBus> eventBus;

  /**
   * Same type as eventBus; only constructor order keeps the two apart.
   */
  private final javax.a.a_2<EventBus> eventStream;

  private final javax.a.a_2<AnalyticsTracker> analyticsTracker;

  private final javax.a.a_2<BackHandlerStack> backStack;

  private final javax.a.a_2<ScreenTransition.TransitionState> transitionState;

  private final javax.a.a_2<ApiService> apiService;

  private final javax.a.a_2<RetrofitService> retrofitService;

  private final javax.a.a_2<j.i.a_2<Boolean>> flagSubject;

  @Override
  public Object a() {
    return get();
  }

  /**
   * Arguments are assigned by position. eventBus and eventStream share a type, so swapping them at
   * a call site still compiles.
   */
  public GalleryPresenterFactory(
      javax.a.a_2<j.j.b_2> ioScheduler,
      javax.a.a_2<j.j.b_2> mainScheduler,
      javax.a.a_2<TaggedLogger> taggedLogger,
      javax.a.a_2<ActivityHolder> activityHolder,
      javax.a.a_2<EventBus> eventBus,
      javax.a.a_2<EventBus> eventStream,
      javax.a.a_2<AnalyticsTracker> analyticsTracker,
      javax.a.a_2<BackHandlerStack> backStack,
      javax.a.a_2<ScreenTransition.TransitionState> transitionState,
      javax.a.a_2<ApiService> apiService,
      javax.a.a_2<RetrofitService> retrofitService,
      javax.a.a_2<j.i.a_2<Boolean>> flagSubject) {
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
    this.taggedLogger = taggedLogger;
    this.activityHolder = activityHolder;
    this.eventBus = eventBus;
    this.eventStream = eventStream;
    this.analyticsTracker = analyticsTracker;
    this.backStack = backStack;
    this.transitionState = transitionState;
    this.apiService = apiService;
    this.retrofitService = retrofitService;
    this.flagSubject = flagSubject;
  }

  /**
   * Each provider is queried on every call. A provider that returns new objects therefore gives
   * each presenter its own instance.
   */
  public GalleryPresenter get() {
    GalleryPresenter instance = new GalleryPresenter();
    // ioScheduler goes to setScopeSubscriptions and mainScheduler to setLoadSubscriptions; keep
    // this pairing when reordering.
    LifecycleComponentInjector.setScopeSubscriptions(instance, ioScheduler.a());
    LifecycleComponentInjector.setLoadSubscriptions(instance, mainScheduler.a());
    LifecycleComponentInjector.setLogger(instance, taggedLogger.a());
    ActivityInjector2.injectActivityProvider(instance, activityHolder.a());
    // eventBus is passed to injectAccountRepository; eventStream, next, is the stream
    // GalleryPresenter observes for SelectedPhotos.
    ActivityInjector2.injectAccountRepository(instance, eventBus.a());
    ActivityInjector2.injectEventStream(instance, eventStream.a());
    ActivityInjector2.injectAnalytics(instance, analyticsTracker.a());
    // backStack is passed to injectConnectivity.
    ActivityInjector2.injectConnectivity(instance, backStack.a());
    ActivityInjector2.injectTransitionState(instance, transitionState.a());
    ActivityInjector2.injectApiService(instance, apiService.a());
    ActivityInjector2.injectRetrofitService(instance, retrofitService.a());
    ActivityInjector2.injectFlagSubject(instance, flagSubject.a());
    return instance;
  }

  /**
   * Static entry point with the same argument order as the constructor.
   */
  public static b.a.b_2<GalleryPresenter> create(
      javax.a.a_2<j.j.b_2> ioScheduler,
      javax.a.a_2<j.j.b_2> mainScheduler,
      javax.a.a_2<TaggedLogger> taggedLogger,
      javax.a.a_2<ActivityHolder> activityHolder,
      javax.a.a_2<EventBus> eventBus,
      javax.a.a_2<EventBus> eventStream,
      javax.a.a_2<AnalyticsTracker> analyticsTracker,
      javax.a.a_2<BackHandlerStack> backStack,
      javax.a.a_2<ScreenTransition.TransitionState> transitionState,
      javax.a.a_2<ApiService> apiService,
      javax.a.a_2<RetrofitService> retrofitService,
      javax.a.a_2<j.i.a_2<Boolean>> flagSubject) {
    return new GalleryPresenterFactory(ioScheduler, mainScheduler, taggedLogger, activityHolder, eventBus, eventStream, analyticsTracker, backStack, transitionState, apiService, retrofitService, flagSubject);
  }
}
