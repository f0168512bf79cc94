/*
 * Builds a new MessageBoxPresenter on every get call from eighteen providers. The subscription
 * holders and logger are set first through LifecycleComponentInjector, and
 * MessageBoxPresenterInjector then writes the rest. Fourteen providers are resolved inside get and
 * stored as values. The adapter, title, Realm and empty-pane providers are stored as providers, so
 * the presenter can ask them again later and get whatever they yield at that time. Every field is
 * written before get returns, so callers only ever see a fully filled presenter.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import io.realm.Realm;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.components.panes.empty.model.EmptyRecyclerItemModel;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class MessageBoxPresenterFactory implements Factory<MessageBoxPresenter> {
  /**
   * Feeds setScopeSubscriptions; it shares its type with loadSchedulerProvider, so only argument
   * order tells the two apart.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> scopeSchedulerProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> loadSchedulerProvider;

  private final Provider<TaggedLogger> loggerProvider;

  private final Provider<ScreenRecyclerAdapter> screenAdapterProvider;

  private final Provider<Context> contextProvider;

  /**
   * This provider and eventBusProvider both supply an EventBus and land in separate presenter
   * fields, rxBus and eventBus; their position in the constructor decides which is which.
   */
  private final Provider<EventBus> rxBusProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Handed over unresolved, so the presenter receives the provider and not a title string.
   */
  private final Provider<String> titleProvider;

  private final Provider<ApiService> userRepositoryProvider;

  private final Provider<RetrofitService> apiServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<Realm> realmProvider;

  /**
   * Its Boolean is unboxed into the presenter's boolean readOnly, so a null from this provider
   * would make get throw NullPointerException.
   */
  private final Provider<Boolean> readOnlyProvider;

  /**
   * Unboxed into the int listType field in the same way, with the same failure on null.
   */
  private final Provider<Integer> listTypeProvider;

  /**
   * Stored as a provider, so the presenter asks it for an empty-state model only when it calls
   * get.
   */
  private final Provider<EmptyRecyclerItemModel> emptyPaneProvider;

  private final Provider<AvatarUrls> userMapperProvider;

  /**
   * Resolved in get; the presenter's activityProvider field holds the ActivityHolder itself.
   */
  private final Provider<ActivityHolder> activityProvider;

  public MessageBoxPresenterFactory(
      Provider<rx.subscriptions.CompositeSubscription> scopeSchedulerProvider,
      Provider<rx.subscriptions.CompositeSubscription> loadSchedulerProvider,
      Provider<TaggedLogger> loggerProvider,
      Provider<ScreenRecyclerAdapter> screenAdapterProvider,
      Provider<Context> contextProvider,
      Provider<EventBus> rxBusProvider,
      Provider<EventBus> eventBusProvider,
      Provider<String> titleProvider,
      Provider<ApiService> userRepositoryProvider,
      Provider<RetrofitService> apiServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<Realm> realmProvider,
      Provider<Boolean> readOnlyProvider,
      Provider<Integer> listTypeProvider,
      Provider<EmptyRecyclerItemModel> emptyPaneProvider,
      Provider<AvatarUrls> userMapperProvider,
      Provider<ActivityHolder> activityProvider) {
    this.scopeSchedulerProvider = scopeSchedulerProvider;
    this.loadSchedulerProvider = loadSchedulerProvider;
    this.loggerProvider = loggerProvider;
    this.screenAdapterProvider = screenAdapterProvider;
    this.contextProvider = contextProvider;
    this.rxBusProvider = rxBusProvider;
    this.eventBusProvider = eventBusProvider;
    this.titleProvider = titleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.realmProvider = realmProvider;
    this.readOnlyProvider = readOnlyProvider;
    this.listTypeProvider = listTypeProvider;
    this.emptyPaneProvider = emptyPaneProvider;
    this.userMapperProvider = userMapperProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public MessageBoxPresenter get() {
    // A new presenter on every call; nothing in this factory caches it.
    MessageBoxPresenter instance = new MessageBoxPresenter();
    LifecycleComponentInjector.setScopeSubscriptions(instance, scopeSchedulerProvider.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, loadSchedulerProvider.get());
    LifecycleComponentInjector.setLogger(instance, loggerProvider.get());
    // From this point MessageBoxPresenterInjector writes package-private fields, and four of these
    // calls pass the provider object instead of its value.
    MessageBoxPresenterInjector.setAdapterProvider(instance, screenAdapterProvider);
    MessageBoxPresenterInjector.setContext(instance, contextProvider.get());
    MessageBoxPresenterInjector.setRxBus(instance, rxBusProvider.get());
    MessageBoxPresenterInjector.setEventBus(instance, eventBusProvider.get());
    MessageBoxPresenterInjector.setTitleProvider(instance, titleProvider);
    MessageBoxPresenterInjector.setUserRepository(instance, userRepositoryProvider.get());
    MessageBoxPresenterInjector.setApiService(instance, apiServiceProvider.get());
    MessageBoxPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
    MessageBoxPresenterInjector.setAnalytics(instance, analyticsProvider.get());
    MessageBoxPresenterInjector.setRealmProvider(instance, realmProvider);
    MessageBoxPresenterInjector.setReadOnly(instance, readOnlyProvider.get());
    MessageBoxPresenterInjector.setListType(instance, listTypeProvider.get());
    MessageBoxPresenterInjector.setEmptyPaneProvider(instance, emptyPaneProvider);
    MessageBoxPresenterInjector.setUserMapper(instance, userMapperProvider.get());
    MessageBoxPresenterInjector.setActivityProvider(instance, activityProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor, passing the eighteen providers in the same order.
   */
  public static Factory<MessageBoxPresenter> create(
      Provider<rx.subscriptions.CompositeSubscription> scopeSchedulerProvider,
      Provider<rx.subscriptions.CompositeSubscription> loadSchedulerProvider,
      Provider<TaggedLogger> loggerProvider,
      Provider<ScreenRecyclerAdapter> screenAdapterProvider,
      Provider<Context> contextProvider,
      Provider<EventBus> rxBusProvider,
      Provider<EventBus> eventBusProvider,
      Provider<String> titleProvider,
      Provider<ApiService> userRepositoryProvider,
      Provider<RetrofitService> apiServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<Realm> realmProvider,
      Provider<Boolean> readOnlyProvider,
      Provider<Integer> listTypeProvider,
      Provider<EmptyRecyclerItemModel> emptyPaneProvider,
      Provider<AvatarUrls> userMapperProvider,
      Provider<ActivityHolder> activityProvider) {
    return new MessageBoxPresenterFactory(
        scopeSchedulerProvider,
        loadSchedulerProvider,
        loggerProvider,
        screenAdapterProvider,
        contextProvider,
        rxBusProvider,
        eventBusProvider,
        titleProvider,
        userRepositoryProvider,
        apiServiceProvider,
        errorHandlerProvider,
        analyticsProvider,
        realmProvider,
        readOnlyProvider,
        listTypeProvider,
        emptyPaneProvider,
        userMapperProvider,
        activityProvider);
  }
}
