/*
 * Creates ConversationBottomPresenter instances by field injection. get constructs a presenter
 * with no dependencies, fills its lifecycle fields through LifecycleComponentInjector, and then
 * fills the rest through ConversationBottomPresenterInjector. Of the twenty providers held, get
 * resolves eighteen once per call. The adapter and temp-file providers go to the presenter as
 * Provider objects, so it can ask for values later. create only forwards to the constructor in the
 * same parameter order.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.bottompane;

import android.content.Context;
import android.support.v4.util.Pair;

import java.io.File;
import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;

import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.components.panes.conversation.empty.item.EmptyItem;
import pl.fenvitix.whitelabel.components.screens.profile.data.Insets;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class ConversationBottomPresenterFactory implements Factory<ConversationBottomPresenter> {
  /**
   * Resolved once per get and handed to setScopeSubscriptions; ioSchedulerProvider below feeds
   * setLoadSubscriptions with a value of the same type.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> uiSchedulerProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider;

  private final Provider<TaggedLogger> loggerProvider;

  /**
   * Kept as a Provider and stored on the presenter as one, so get creates no adapter and the
   * presenter obtains adapters later.
   */
  private final Provider<ScreenRecyclerAdapter>
      adapterProvider;

  /**
   * eventBusProvider ends up in the presenter's eventBus field and messageBoxBusProvider in
   * messageBoxBus; both are EventBus, so only their position tells them apart.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EventBus> messageBoxBusProvider;

  /**
   * Goes through injectAnalytics into the presenter's imageUtils field.
   */
  private final Provider<AvatarUrls> imageUtilsProvider;

  private final Provider<Context> contextProvider;

  /**
   * Goes through injectChatColors into ownProfile.
   */
  private final Provider<Insets> ownProfileProvider;

  /**
   * Goes through injectMessageStatuses into items.
   */
  private final Provider<List<ScreenItem>> itemsProvider;

  private final Provider<RetrofitService> retrofitServiceProvider;

  /**
   * Goes through injectDateUtils into the presenter's errorHandler field.
   */
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<rx.subjects.BehaviorSubject<UserInfo>>
      userInfoSubjectProvider;

  /**
   * Goes through injectTitleStream into keySubject.
   */
  private final Provider<rx.subjects.BehaviorSubject<String>>
      keySubjectProvider;

  private final Provider<EmptyItem> emptyItemProvider;

  /**
   * Goes through injectPhotoRepository into cacheStore.
   */
  private final Provider<ApiService> cacheStoreProvider;

  /**
   * Goes through injectCacheDir into photoFile.
   */
  private final Provider<File> photoFileProvider;

  /**
   * Goes through injectDialogs into analytics.
   */
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<String> sendingStatusProvider;

  /**
   * Passed on unresolved, so get builds no Pair; any failure in producing one surfaces only when
   * the presenter itself calls get on this provider.
   */
  private final Provider<Pair<File, File>>
      tempFilesProvider;

  /**
   * Several parameters share a type: two rx.subscriptions.CompositeSubscription schedulers and two EventBus instances. Swapping
   * them still compiles but wires the wrong one, so keep this order here and in create.
   */
  public ConversationBottomPresenterFactory(
      Provider<rx.subscriptions.CompositeSubscription> uiSchedulerProvider,
      Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
      Provider<TaggedLogger> loggerProvider,
      Provider<ScreenRecyclerAdapter> adapterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EventBus> messageBoxBusProvider,
      Provider<AvatarUrls> imageUtilsProvider,
      Provider<Context> contextProvider,
      Provider<Insets> ownProfileProvider,
      Provider<List<ScreenItem>> itemsProvider,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<rx.subjects.BehaviorSubject<UserInfo>> userInfoSubjectProvider,
      Provider<rx.subjects.BehaviorSubject<String>> keySubjectProvider,
      Provider<EmptyItem> emptyItemProvider,
      Provider<ApiService> cacheStoreProvider,
      Provider<File> photoFileProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<String> sendingStatusProvider,
      Provider<Pair<File, File>>
          tempFilesProvider) {
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.loggerProvider = loggerProvider;
    this.adapterProvider = adapterProvider;
    this.eventBusProvider = eventBusProvider;
    this.messageBoxBusProvider = messageBoxBusProvider;
    this.imageUtilsProvider = imageUtilsProvider;
    this.contextProvider = contextProvider;
    this.ownProfileProvider = ownProfileProvider;
    this.itemsProvider = itemsProvider;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.userInfoSubjectProvider = userInfoSubjectProvider;
    this.keySubjectProvider = keySubjectProvider;
    this.emptyItemProvider = emptyItemProvider;
    this.cacheStoreProvider = cacheStoreProvider;
    this.photoFileProvider = photoFileProvider;
    this.analyticsProvider = analyticsProvider;
    this.sendingStatusProvider = sendingStatusProvider;
    this.tempFilesProvider = tempFilesProvider;
  }

  @Override
  public ConversationBottomPresenter get() {
    // The presenter receives dependencies only through the writes below, so nothing in its
    // constructor can rely on injected fields.
    ConversationBottomPresenter instance = new ConversationBottomPresenter();
    // Lifecycle fields are set first, then the presenter's own fields; providers are resolved in
    // this order, which matters only if one has side effects.
    LifecycleComponentInjector.setScopeSubscriptions(instance, uiSchedulerProvider.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, ioSchedulerProvider.get());
    LifecycleComponentInjector.setLogger(instance, loggerProvider.get());
    // The Provider itself is passed here, not a value.
    ConversationBottomPresenterInjector.injectUserRepository(instance, adapterProvider);
    ConversationBottomPresenterInjector.injectCacheRepository(
        instance, eventBusProvider.get());
    ConversationBottomPresenterInjector.injectMessageRepository(instance, messageBoxBusProvider.get());
    ConversationBottomPresenterInjector.injectAnalytics(instance, imageUtilsProvider.get());
    ConversationBottomPresenterInjector.injectContext(instance, contextProvider.get());
    ConversationBottomPresenterInjector.injectChatColors(instance, ownProfileProvider.get());
    ConversationBottomPresenterInjector.injectMessageStatuses(instance, itemsProvider.get());
    ConversationBottomPresenterInjector.injectRetrofitService(instance, retrofitServiceProvider.get());
    ConversationBottomPresenterInjector.injectDateUtils(instance, errorHandlerProvider.get());
    ConversationBottomPresenterInjector.injectUserInfoStream(instance, userInfoSubjectProvider.get());
    ConversationBottomPresenterInjector.injectTitleStream(instance, keySubjectProvider.get());
    ConversationBottomPresenterInjector.injectEmptyState(instance, emptyItemProvider.get());
    ConversationBottomPresenterInjector.injectPhotoRepository(instance, cacheStoreProvider.get());
    ConversationBottomPresenterInjector.injectCacheDir(instance, photoFileProvider.get());
    ConversationBottomPresenterInjector.injectDialogs(instance, analyticsProvider.get());
    ConversationBottomPresenterInjector.injectSendingStatus(instance, sendingStatusProvider.get());
    ConversationBottomPresenterInjector.injectImageFiles(instance, tempFilesProvider);
    return instance;
  }

  public static Factory<ConversationBottomPresenter> create(
      Provider<rx.subscriptions.CompositeSubscription> uiSchedulerProvider,
      Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
      Provider<TaggedLogger> loggerProvider,
      Provider<ScreenRecyclerAdapter> adapterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EventBus> messageBoxBusProvider,
      Provider<AvatarUrls> imageUtilsProvider,
      Provider<Context> contextProvider,
      Provider<Insets> ownProfileProvider,
      Provider<List<ScreenItem>> itemsProvider,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<rx.subjects.BehaviorSubject<UserInfo>> userInfoSubjectProvider,
      Provider<rx.subjects.BehaviorSubject<String>> keySubjectProvider,
      Provider<EmptyItem> emptyItemProvider,
      Provider<ApiService> cacheStoreProvider,
      Provider<File> photoFileProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<String> sendingStatusProvider,
      Provider<Pair<File, File>>
          tempFilesProvider) {
    return new ConversationBottomPresenterFactory(
        uiSchedulerProvider,
        ioSchedulerProvider,
        loggerProvider,
        adapterProvider,
        eventBusProvider,
        messageBoxBusProvider,
        imageUtilsProvider,
        contextProvider,
        ownProfileProvider,
        itemsProvider,
        retrofitServiceProvider,
        errorHandlerProvider,
        userInfoSubjectProvider,
        keySubjectProvider,
        emptyItemProvider,
        cacheStoreProvider,
        photoFileProvider,
        analyticsProvider,
        sendingStatusProvider,
        tempFilesProvider);
  }
}
