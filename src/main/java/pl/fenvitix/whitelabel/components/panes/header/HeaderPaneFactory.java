package pl.fenvitix.whitelabel.components.panes.header;

import android.content.Context;

import io.realm.ai;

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

/**
 * Builds a new HeaderPane on every get() call and fills it from the thirteen fields set by the
 * constructor. Nothing is cached between calls.
 */
public final class HeaderPaneFactory implements b.a.b_2 {
  private final javax.a.a_2<j.j.b_2> scopeScheduler;

  private final javax.a.a_2<j.j.b_2> loadScheduler;

  private final javax.a.a_2<TaggedLogger> logger;

  private final javax.a.a_2<EventBus> eventBus;

  private final javax.a.a_2<Context> context;

  private final javax.a.a_2<MessagesIconViewModel> messagesIconViewModel;

  private final javax.a.a_2<PaletteColorProvider> paletteColorProvider;

  private final javax.a.a_2<ActivityHolder> activityHolder;

  private final javax.a.a_2<InstagramService> instagramService;

  private final javax.a.a_2<AnalyticsTracker> analyticsTracker;

  private final javax.a.a_2<ai> realmConfigHolder;

  private final javax.a.a_2<ApiService> apiService;

  private final javax.a.a_2<AvatarUrls> avatarUrls;

  /**
   * Delegates to get(), so both entry points return a freshly built pane.
   */
  @Override
  public Object a() {
    return get();
  }

  /**
   * Parameter order matches create(). scopeScheduler and loadScheduler share a type, so swapping
   * them still compiles but hands each set of subscriptions the other's value.
   */
  public HeaderPaneFactory(
      javax.a.a_2<j.j.b_2> scopeScheduler,
      javax.a.a_2<j.j.b_2> loadScheduler,
      javax.a.a_2<TaggedLogger> logger,
      javax.a.a_2<EventBus> eventBus,
      javax.a.a_2<Context> context,
      javax.a.a_2<MessagesIconViewModel> messagesIconViewModel,
      javax.a.a_2<PaletteColorProvider> paletteColorProvider,
      javax.a.a_2<ActivityHolder> activityHolder,
      javax.a.a_2<InstagramService> instagramService,
      javax.a.a_2<AnalyticsTracker> analyticsTracker,
      javax.a.a_2<ai> realmConfigHolder,
      javax.a.a_2<ApiService> apiService,
      javax.a.a_2<AvatarUrls> avatarUrls) {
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
   * The shared lifecycle fields are set first, then the pane's own fields through
   * HeaderPaneInjector. Each source is read once per build.
   */
  public HeaderPane get() {
    HeaderPane instance = new HeaderPane();
    LifecycleComponentInjector.setScopeSubscriptions(instance, scopeScheduler.a());
    LifecycleComponentInjector.setLoadSubscriptions(instance, loadScheduler.a());
    LifecycleComponentInjector.setLogger(instance, logger.a());
    HeaderPaneInjector.setEventBus(instance, eventBus.a());
    HeaderPaneInjector.setContext(instance, context.a());
    HeaderPaneInjector.setMessagesIconViewModel(instance, messagesIconViewModel.a());
    HeaderPaneInjector.setPaletteColorProvider(instance, paletteColorProvider.a());
    HeaderPaneInjector.setActivityHolder(instance, activityHolder.a());
    HeaderPaneInjector.setInstagramService(instance, instagramService.a());
    HeaderPaneInjector.setAnalyticsTracker(instance, analyticsTracker.a());
    // Unlike the other fields, realmConfigHolder is handed over as the holder object itself, not a
    // value read from it. This matches the parameter type of setRealmConfigHolder.
    HeaderPaneInjector.setRealmConfigHolder(instance, realmConfigHolder);
    HeaderPaneInjector.setApiService(instance, apiService.a());
    HeaderPaneInjector.setAvatarUrls(instance, avatarUrls.a());
    return instance;
  }

  /**
   * Static entry point with the same effect as calling the constructor.
   */
  public static b.a.b_2<HeaderPane> create(
      javax.a.a_2<j.j.b_2> scopeScheduler,
      javax.a.a_2<j.j.b_2> loadScheduler,
      javax.a.a_2<TaggedLogger> logger,
      javax.a.a_2<EventBus> eventBus,
      javax.a.a_2<Context> context,
      javax.a.a_2<MessagesIconViewModel> messagesIconViewModel,
      javax.a.a_2<PaletteColorProvider> paletteColorProvider,
      javax.a.a_2<ActivityHolder> activityHolder,
      javax.a.a_2<InstagramService> instagramService,
      javax.a.a_2<AnalyticsTracker> analyticsTracker,
      javax.a.a_2<ai> realmConfigHolder,
      javax.a.a_2<ApiService> apiService,
      javax.a.a_2<AvatarUrls> avatarUrls) {
    return new HeaderPaneFactory(scopeScheduler, loadScheduler, logger, eventBus, context, messagesIconViewModel, paletteColorProvider, activityHolder, instagramService, analyticsTracker, realmConfigHolder, apiService, avatarUrls);
  }
}
