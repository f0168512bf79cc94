/*
 * Dependency factory that builds GalleryPresenter. Each get call creates a new presenter and fills
 * its inherited fields from twelve providers, first through LifecycleComponentInjector and then
 * through ActivityInjector2. Each provider is asked once per presenter, and whether it hands out a
 * shared instance is up to that provider. The constructor and create take the providers in the
 * same order as the fields.
 */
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

public final class GalleryPresenterFactory implements dagger.internal.Factory {
  /**
   * Passed to setScopeSubscriptions.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioScheduler;

  /**
   * Passed to setLoadSubscriptions.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainScheduler;

  /**
   * Passed to setLogger.
   */
  private final javax.inject.Provider<TaggedLogger> taggedLogger;

  /**
   * Becomes the presenter's activityProvider, which GalleryPresenter uses to set the result and
   * finish the activity.
   */
  private final javax.inject.Provider<ActivityHolder> activityHolder;

  /**
   * This and eventStream share one type, so only argument position tells them apart. Swapping them
   * compiles but swaps the buses.
   */
  private final javax.inject.Provider<EventBus> eventBus;

  private final javax.inject.Provider<EventBus> eventStream;

  private final javax.inject.Provider<AnalyticsTracker> analyticsTracker;

  /**
   * Passed to injectConnectivity.
   */
  private final javax.inject.Provider<BackHandlerStack> backStack;

  private final javax.inject.Provider<ScreenTransition.TransitionState> transitionState;

  private final javax.inject.Provider<ApiService> apiService;

  private final javax.inject.Provider<RetrofitService> retrofitService;

  /**
   * Passed to injectFlagSubject.
   */
  private final javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> flagSubject;

  /**
   * Untyped entry point of the Factory interface. It returns a new presenter exactly as get does.
   */
  public Object a() {
    return get();
  }

  /**
   * Only stores the providers. Nothing is resolved until get.
   */
  public GalleryPresenterFactory(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainScheduler,
      javax.inject.Provider<TaggedLogger> taggedLogger,
      javax.inject.Provider<ActivityHolder> activityHolder,
      javax.inject.Provider<EventBus> eventBus,
      javax.inject.Provider<EventBus> eventStream,
      javax.inject.Provider<AnalyticsTracker> analyticsTracker,
      javax.inject.Provider<BackHandlerStack> backStack,
      javax.inject.Provider<ScreenTransition.TransitionState> transitionState,
      javax.inject.Provider<ApiService> apiService,
      javax.inject.Provider<RetrofitService> retrofitService,
      javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> flagSubject) {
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

  public GalleryPresenter get() {
    GalleryPresenter instance = new GalleryPresenter();
    // The presenter is not handed out until every field is set, so no half-filled instance
    // escapes.
    LifecycleComponentInjector.setScopeSubscriptions(instance, ioScheduler.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, mainScheduler.get());
    LifecycleComponentInjector.setLogger(instance, taggedLogger.get());
    ActivityInjector2.injectActivityProvider(instance, activityHolder.get());
    // eventBus is passed to injectAccountRepository; it is the activity's bus, on which
    // GalleryPresenter observes SelectedPhotos. eventStream, next, is the app's bus.
    ActivityInjector2.injectAccountRepository(instance, eventBus.get());
    ActivityInjector2.injectEventStream(instance, eventStream.get());
    ActivityInjector2.injectAnalytics(instance, analyticsTracker.get());
    ActivityInjector2.injectConnectivity(instance, backStack.get());
    ActivityInjector2.injectTransitionState(instance, transitionState.get());
    ActivityInjector2.injectApiService(instance, apiService.get());
    ActivityInjector2.injectRetrofitService(instance, retrofitService.get());
    ActivityInjector2.injectFlagSubject(instance, flagSubject.get());
    return instance;
  }

  /**
   * Static entry equal to calling the constructor, with arguments in the same order.
   */
  public static dagger.internal.Factory<GalleryPresenter> create(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainScheduler,
      javax.inject.Provider<TaggedLogger> taggedLogger,
      javax.inject.Provider<ActivityHolder> activityHolder,
      javax.inject.Provider<EventBus> eventBus,
      javax.inject.Provider<EventBus> eventStream,
      javax.inject.Provider<AnalyticsTracker> analyticsTracker,
      javax.inject.Provider<BackHandlerStack> backStack,
      javax.inject.Provider<ScreenTransition.TransitionState> transitionState,
      javax.inject.Provider<ApiService> apiService,
      javax.inject.Provider<RetrofitService> retrofitService,
      javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> flagSubject) {
    return new GalleryPresenterFactory(ioScheduler, mainScheduler, taggedLogger, activityHolder, eventBus, eventStream, analyticsTracker, backStack, transitionState, apiService, retrofitService, flagSubject);
  }
}
