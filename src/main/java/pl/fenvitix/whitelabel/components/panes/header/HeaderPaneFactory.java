/*
 * Builds a HeaderPane and fills in its dependencies, as a Dagger factory that holds one
 * javax.inject Provider per dependency. The constructor and the static create method only store
 * the providers, and nothing is resolved until get() runs. Each get() call makes a new HeaderPane.
 * It first passes the two CompositeSubscription values and the logger through
 * LifecycleComponentInjector, then sets the pane's own fields through HeaderPaneInjector. Whether
 * two panes share a dependency depends only on what each provider returns. The Realm dependency is
 * the exception: the provider itself is handed over, not a value taken from it.
 */
package pl.fenvitix.whitelabel.components.panes.header;

import android.content.Context;

import io.realm.Realm;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.network.InstagramService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class HeaderPaneFactory implements dagger.internal.Factory {
  /**
   * Supplies the CompositeSubscription given to setScopeSubscriptions; despite the name, it holds
   * no scheduler.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeScheduler;

  /**
   * Supplies the CompositeSubscription given to setLoadSubscriptions, through a separate provider
   * from scopeScheduler so the two can be bound to different instances.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadScheduler;

  private final javax.inject.Provider<TaggedLogger> logger;

  private final javax.inject.Provider<EventBus> eventBus;

  private final javax.inject.Provider<Context> context;

  private final javax.inject.Provider<MessagesIconViewModel> messagesIconViewModel;

  private final javax.inject.Provider<PaletteColorProvider> paletteColorProvider;

  private final javax.inject.Provider<ActivityHolder> activityHolder;

  private final javax.inject.Provider<InstagramService> instagramService;

  private final javax.inject.Provider<AnalyticsTracker> analyticsTracker;

  /**
   * Passed to the pane unresolved in get(), so the pane can ask it for a Realm whenever it needs
   * one.
   */
  private final javax.inject.Provider<Realm> realmConfigHolder;

  private final javax.inject.Provider<ApiService> apiService;

  private final javax.inject.Provider<AvatarUrls> avatarUrls;

  /**
   * Returns get() typed as Object, so each call also yields a new HeaderPane.
   */
  public Object a() {
    return get();
  }

  /**
   * Stores the thirteen providers without calling any of them, so building the factory never
   * creates a dependency.
   */
  public HeaderPaneFactory(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeScheduler,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadScheduler,
      javax.inject.Provider<TaggedLogger> logger,
      javax.inject.Provider<EventBus> eventBus,
      javax.inject.Provider<Context> context,
      javax.inject.Provider<MessagesIconViewModel> messagesIconViewModel,
      javax.inject.Provider<PaletteColorProvider> paletteColorProvider,
      javax.inject.Provider<ActivityHolder> activityHolder,
      javax.inject.Provider<InstagramService> instagramService,
      javax.inject.Provider<AnalyticsTracker> analyticsTracker,
      javax.inject.Provider<Realm> realmConfigHolder,
      javax.inject.Provider<ApiService> apiService,
      javax.inject.Provider<AvatarUrls> avatarUrls) {
    this.scopeScheduler = scopeScheduler;
    this.loadScheduler = loadScheduler;
    this.logger = logger;
    this.eventBus = eventBus;
    this.context = context;
    this.messagesIconViewModel = messagesIconViewModel;
    this.paletteColorProvider = paletteColorProvider;
    this.activityHolder = activityHolder;
    this.instagramService = instagramService;
    this.analyticsTracker = analyticsTracker;
    this.realmConfigHolder = realmConfigHolder;
    this.apiService = apiService;
    this.avatarUrls = avatarUrls;
  }

  /**
   * Calls each provider once, except realmConfigHolder, and injects the results into a fresh pane;
   * a provider that throws aborts the call before the pane is returned.
   */
  public HeaderPane get() {
    HeaderPane instance = new HeaderPane();
    LifecycleComponentInjector.setScopeSubscriptions(instance, scopeScheduler.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, loadScheduler.get());
    LifecycleComponentInjector.setLogger(instance, logger.get());
    HeaderPaneInjector.setEventBus(instance, eventBus.get());
    HeaderPaneInjector.setContext(instance, context.get());
    HeaderPaneInjector.setMessagesIconViewModel(instance, messagesIconViewModel.get());
    HeaderPaneInjector.setPaletteColorProvider(instance, paletteColorProvider.get());
    HeaderPaneInjector.setActivityHolder(instance, activityHolder.get());
    HeaderPaneInjector.setInstagramService(instance, instagramService.get());
    HeaderPaneInjector.setAnalyticsTracker(instance, analyticsTracker.get());
    // Hands over the Provider itself; the pane's realmProvider field is typed to receive it.
    HeaderPaneInjector.setRealmConfigHolder(instance, realmConfigHolder);
    HeaderPaneInjector.setApiService(instance, apiService.get());
    HeaderPaneInjector.setAvatarUrls(instance, avatarUrls.get());
    return instance;
  }

  /**
   * Static entry point with the same parameters as the constructor, returning the factory typed as
   * Factory<HeaderPane>.
   */
  public static dagger.internal.Factory<HeaderPane> create(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeScheduler,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadScheduler,
      javax.inject.Provider<TaggedLogger> logger,
      javax.inject.Provider<EventBus> eventBus,
      javax.inject.Provider<Context> context,
      javax.inject.Provider<MessagesIconViewModel> messagesIconViewModel,
      javax.inject.Provider<PaletteColorProvider> paletteColorProvider,
      javax.inject.Provider<ActivityHolder> activityHolder,
      javax.inject.Provider<InstagramService> instagramService,
      javax.inject.Provider<AnalyticsTracker> analyticsTracker,
      javax.inject.Provider<Realm> realmConfigHolder,
      javax.inject.Provider<ApiService> apiService,
      javax.inject.Provider<AvatarUrls> avatarUrls) {
    return new HeaderPaneFactory(scopeScheduler, loadScheduler, logger, eventBus, context, messagesIconViewModel, paletteColorProvider, activityHolder, instagramService, analyticsTracker, realmConfigHolder, apiService, avatarUrls);
  }
}
