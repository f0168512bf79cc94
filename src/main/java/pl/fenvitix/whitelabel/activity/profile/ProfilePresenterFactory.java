/*
 * Dagger factory that builds a ProfilePresenter and fills its inherited fields from twelve
 * providers. The constructor only stores the providers. Each get or newPresenter call creates a
 * new presenter and calls get on every provider once, so whether a dependency is shared between
 * presenters depends on the provider passed in. Field names do not match what the fields supply:
 * mainSchedulerProvider yields a CompositeSubscription and dataRepositoryProvider an EventBus. Go
 * by each field's type and by the setter it feeds in newPresenter. create builds a new factory on
 * every call, while the subject factories return one stored instance.
 */
package pl.fenvitix.whitelabel.activity.profile;

import dagger.internal.Factory;
import javax.inject.Provider;

import pl.fenvitix.whitelabel.activity.ActivityInjector2;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
  /**
   * Supplies a CompositeSubscription, which goes to setScopeSubscriptions.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;

  /**
   * Supplies the second CompositeSubscription, which goes to setLoadSubscriptions.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider;

  /**
   * The TaggedLogger passed to LifecycleComponentInjector.setLogger.
   */
  private final Provider<TaggedLogger> preferencesProvider;

  /**
   * The ActivityHolder passed to injectActivityProvider. ProfilePresenter.hideKeyboard reaches the
   * activity through its activityProvider field.
   */
  private final Provider<ActivityHolder> activityNavigatorProvider;

  private final Provider<EventBus> dataRepositoryProvider;

  private final Provider<EventBus> cacheRepositoryProvider;

  /**
   * Supplies an AnalyticsTracker for injectAnalytics.
   */
  private final Provider<AnalyticsTracker> appSchedulersProvider;

  /**
   * Supplies a BackHandlerStack for injectBackHandlerStack.
   */
  private final Provider<BackHandlerStack> profileRepositoryProvider;

  /**
   * Supplies the ScreenTransition.TransitionState for injectTransitionState.
   */
  private final Provider<ScreenTransition.TransitionState> profileApiBuilderProvider;

  /**
   * Supplies the ApiService for injectApiService.
   */
  private final Provider<ApiService> contentRepositoryProvider;

  /**
   * Supplies the RetrofitService for injectRetrofitService.
   */
  private final Provider<RetrofitService> retrofitServiceProvider;

  /**
   * Has the same BehaviorSubject<Boolean> type as the messages subject. The presenter receives
   * whichever subject this provider returns.
   */
  private final Provider<rx.subjects.BehaviorSubject<Boolean>> inboxSubjectProvider;

  /**
   * Two CompositeSubscription providers and two EventBus providers share a type, so swapping their arguments
   * still compiles. Main goes to setScopeSubscriptions and io to setLoadSubscriptions. The data
   * provider goes to injectAccountRepository and the cache provider to injectEventStream.
   */
  public ProfilePresenterFactory(
      Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider,
      Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
      Provider<TaggedLogger> preferencesProvider,
      Provider<ActivityHolder> activityNavigatorProvider,
      Provider<EventBus> dataRepositoryProvider,
      Provider<EventBus> cacheRepositoryProvider,
      Provider<AnalyticsTracker> appSchedulersProvider,
      Provider<BackHandlerStack> profileRepositoryProvider,
      Provider<ScreenTransition.TransitionState> profileApiBuilderProvider,
      Provider<ApiService> contentRepositoryProvider,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<rx.subjects.BehaviorSubject<Boolean>> inboxSubjectProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.preferencesProvider = preferencesProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profileApiBuilderProvider = profileApiBuilderProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.inboxSubjectProvider = inboxSubjectProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Delegates to newPresenter, so each get returns a new presenter.
    return newPresenter();
  }

  public ProfilePresenter newPresenter() {
    // The package-private constructor limits direct construction to this package, such as this
    // factory.
    ProfilePresenter instance = new ProfilePresenter();
    // Providers are read in constructor-parameter order. If one throws, the exception propagates
    // and the partly filled instance is never returned.
    LifecycleComponentInjector.setScopeSubscriptions(instance, mainSchedulerProvider.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, ioSchedulerProvider.get());
    LifecycleComponentInjector.setLogger(instance, preferencesProvider.get());
    ActivityInjector2.injectActivityProvider(instance, activityNavigatorProvider.get());
    ActivityInjector2.injectAccountRepository(instance, dataRepositoryProvider.get());
    ActivityInjector2.injectEventStream(instance, cacheRepositoryProvider.get());
    ActivityInjector2.injectAnalytics(instance, appSchedulersProvider.get());
    ActivityInjector2.injectBackHandlerStack(instance, profileRepositoryProvider.get());
    ActivityInjector2.injectTransitionState(instance, profileApiBuilderProvider.get());
    ActivityInjector2.injectApiService(instance, contentRepositoryProvider.get());
    ActivityInjector2.injectRetrofitService(instance, retrofitServiceProvider.get());
    ActivityInjector2.injectInboxSubject(instance, inboxSubjectProvider.get());
    return instance;
  }

  /**
   * Takes the same arguments as the constructor in the same order and returns a new factory on
   * each call.
   */
  public static Factory<ProfilePresenter> create(
      Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider,
      Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
      Provider<TaggedLogger> preferencesProvider,
      Provider<ActivityHolder> activityNavigatorProvider,
      Provider<EventBus> dataRepositoryProvider,
      Provider<EventBus> cacheRepositoryProvider,
      Provider<AnalyticsTracker> appSchedulersProvider,
      Provider<BackHandlerStack> profileRepositoryProvider,
      Provider<ScreenTransition.TransitionState> profileApiBuilderProvider,
      Provider<ApiService> contentRepositoryProvider,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<rx.subjects.BehaviorSubject<Boolean>> inboxSubjectProvider) {
    return new ProfilePresenterFactory(
        mainSchedulerProvider,
        ioSchedulerProvider,
        preferencesProvider,
        activityNavigatorProvider,
        dataRepositoryProvider,
        cacheRepositoryProvider,
        appSchedulersProvider,
        profileRepositoryProvider,
        profileApiBuilderProvider,
        contentRepositoryProvider,
        retrofitServiceProvider,
        inboxSubjectProvider);
  }
}
